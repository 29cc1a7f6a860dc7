/*
 * Binds the team roster layout, a FrameLayout root with a swipe layout, a recycler view and an
 * included empty-state layout. The static tables place the include in slot 1 and the two id'd
 * views in slots 2 and 3, and mapBindings fills a four-slot array that the private constructor
 * hands to the parent. The included binding is tracked as local field 0: its changes raise flag
 * 0x1 through onFieldChange, while invalidateAll raises 0x2 and also invalidates the child.
 * Pending checks, the lifecycle owner and each binding pass are forwarded to the child, so both
 * stay in step.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class FragmentTeamRosterBindingImpl extends FragmentTeamRosterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the include, and the two id'd views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root, at index 0, is stored in slot 1 and inflates
        // view_empty.
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {1},
            new int[] {R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.rosterList, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTeamRosterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTeamRosterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which onFieldChange then
        // sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.dalnolin.databinding.ViewEmptyBinding) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own invalidation flag; 0x1 is reserved for changes
                // reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind its views too, not only this
        // binding's.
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
        // The child can hold pending work even when this binding's own flags are 0.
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
        // Only a whole-binding change of the child marks it dirty; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
                    // ORs instead of assigning, so an earlier 0x2 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Runs the child's pending bindings as part of this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(emptyViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyViewLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
