/*
 * Concrete binding for item_calendar that gathers a root LinearLayout and seven id'd views from
 * the inflated tree in one pass, then passes them up to the parent's fields. No variables or
 * observed fields exist here, so the only state is a dirty flag. The constructor sets that flag
 * through invalidateAll, and executeBindings clears it without writing to any view.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;

public class ItemCalendarBindingImpl extends ItemCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its slot, from 1 to 7; slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateTime, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.awayIcon, 3);
        sViewsWithIds.put(R.id.awayTeam, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.homeIcon, 6);
        sViewsWithIds.put(R.id.homeTeam, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCalendarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: the root plus seven ids. R.id.dateTime is stored at bindings[1] and
        // reaches the parent as dateTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCalendarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so awayIcon takes bindings[3] and
        // background takes bindings[2]. If either table changes without the other, a field gets
        // the wrong view or a cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[1]
            , (Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root here is a LinearLayout, even though background is a ConstraintLayout nested
        // inside it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Sets the pending flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
