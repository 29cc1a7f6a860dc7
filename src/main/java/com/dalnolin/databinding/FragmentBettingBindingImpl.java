/*
 * Builds the concrete binding for the betting screen. The static table gives each of seventeen
 * view ids a slot from 1 to 17. mapBindings fills an 18-entry array from the root, and the private
 * constructor casts the entries into the superclass fields in parameter order. With no variables
 * or observed fields, the dirty flag only tracks whether a rebind is pending, and executeBindings
 * clears it without updating views.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentBettingBindingImpl extends FragmentBettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes the constructor reads. For example,
        // homeTeamButton is slot 1 and is passed as the ninth superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeTeamButton, 1);
        sViewsWithIds.put(R.id.homeIcon, 2);
        sViewsWithIds.put(R.id.homeTitle, 3);
        sViewsWithIds.put(R.id.homePoints, 4);
        sViewsWithIds.put(R.id.successHomePoints, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.awayTeamButton, 7);
        sViewsWithIds.put(R.id.awayIcon, 8);
        sViewsWithIds.put(R.id.awayTitle, 9);
        sViewsWithIds.put(R.id.awayPoints, 10);
        sViewsWithIds.put(R.id.successAwayPoints, 11);
        sViewsWithIds.put(R.id.inputContainer, 12);
        sViewsWithIds.put(R.id.hintCps, 13);
        sViewsWithIds.put(R.id.inputCps, 14);
        sViewsWithIds.put(R.id.prizeMessage, 15);
        sViewsWithIds.put(R.id.submitButton, 16);
        sViewsWithIds.put(R.id.submitProgress, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus slots 1 through 17. The count must grow whenever a slot
        // is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, which are alphabetical. For example,
        // awayIcon comes first from slot 8, and successHomePoints comes last from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the LinearLayout root, so the root's type must stay LinearLayout for this cast
        // to hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a rebind. This narrows the all-ones value the field
        // initializer gave before this constructor body ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This includes the all-ones initial value,
            // before the constructor narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is accepted and the value is dropped, because no expression here reads
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock shared with invalidateAll keeps an invalidation
            // that arrives during a rebind from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
