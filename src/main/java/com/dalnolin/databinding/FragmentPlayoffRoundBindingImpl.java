/*
 * Concrete binding for fragment_playoff_round. The constructor maps the inflated tree into five
 * slots, and slot 1 holds the binding created for the included view_empty layout. Invalidation,
 * pending checks, lifecycle owner changes and execution are all forwarded to that included
 * binding, and a change it reports as field 0 sets dirty bit 0x1 here.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentPlayoffRoundBindingImpl extends FragmentPlayoffRoundBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots; only index 0, the root FrameLayout, contains an
        // include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside view 0 and is named view_empty; its binding goes to slot 1,
        // which the constructor casts to ViewEmptyBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {1},
            new int[] {com.dalnolin.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 follow the include's slot; slot 3 uses a raw integer id and is cast to
        // RecyclerView by the constructor.
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(2131362397, 3);
        sViewsWithIds.put(R.id.progressView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlayoffRoundBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPlayoffRoundBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0 for emptyViewLayout, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dalnolin.databinding.ViewEmptyBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, a bit outside the flag mapping at the end of the class, so the binding
                // counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Forwarded so that the included layout is rebound on the next pass as well.
        emptyViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included binding uses the same lifecycle as this one.
        emptyViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyViewLayout((com.dalnolin.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyViewLayout(com.dalnolin.databinding.ViewEmptyBinding EmptyViewLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is the emptyViewLayout flag from the mapping at the end of the
                        // class. Returning true reports the change as relevant; any other fieldId
                        // returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here: after this binding's flags are cleared, it runs the included
        // layout's pending bindings.
        executeBindingsOn(emptyViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewLayout
    flag mapping end*/
}
