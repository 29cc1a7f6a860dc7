/*
 * Builds the item_store binding by collecting the views with IDs from an inflated tree in one pass
 * and casting each into its parent field. The layout binds no expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the instance
 * lock. No view is written.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolin.R;

public class ItemStoreBindingImpl extends ItemStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to the slot that mapBindings fills in its result array; slot 0 is the
        // root, so three IDs need the length 4 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.price, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in parent-constructor order, not slot order: pic comes from slot 1, price from
        // slot 3 and title from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this layout needs only the single bit 0x1.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
