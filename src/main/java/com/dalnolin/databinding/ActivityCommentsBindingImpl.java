/*
 * Builds the comments screen's binding, where one slot of the five-slot bindings array holds the
 * nested binding of an included layout instead of a view. The parent observes that child as local
 * field 0. It forwards invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to
 * the child, so the two refresh as one unit. mDirtyFlags, guarded by this object's lock, uses bit
 * 0x1 for a change in the child and bit 0x2 for a full rebind.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 is the bindings array size. setIncludes places the include inside the view at
        // index 0, the root, and stores its binding at bindings[2] using the layout_comments
        // layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_comments"},
            new int[] {2},
            new int[] {com.dalnolin.R.layout.layout_comments});
        // Only the toolbar and its title are mapped by id, at 3 and 4; index 1 is not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }
    public ActivityCommentsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, for the included comments binding at local field
        // 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (com.dalnolin.databinding.LayoutCommentsBinding) bindings[2]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            );
        this.appbar.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, since a full rebind already covers a change
                // in the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its own bindings run when this binding's
        // executeBindings reaches it.
        comments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        if (comments.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComments((com.dalnolin.databinding.LayoutCommentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComments(LayoutCommentsBinding Comments, int fieldId) {
        // fieldId 0 is the library's id for a change to all properties; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        comments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, after the parent's flags are
        // cleared.
        executeBindingsOn(comments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comments
        flag 1 (0x2L): null
    flag mapping end*/
}
