/*
 * Builds the clicker screen's binding from an inflated view tree. mapBindings fills a four-slot
 * array with the root at index 0 and the title, score and message views at 1 to 3, and the
 * constructor passes them to the superclass. No expressions are bound, so the only state is
 * mDirtyFlags under this object's lock, set by invalidateAll and cleared by executeBindings.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityClickerBindingImpl extends ActivityClickerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order here, while slot 0 is the root, which the superclass
        // exposes as rootLayout instead of a private field.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.score, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    public ActivityClickerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClickerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (message, rootLayout, score, title), so
        // the indices read 3, 0, 2, 1.
        super(bindingComponent, root, 0
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalnolin.app.widget.TextView) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[1]
            );
        // rootLayout is the root view, so this clears its binding marker before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a later invalidateAll starts a new pending rebind
            // instead of being wiped.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
