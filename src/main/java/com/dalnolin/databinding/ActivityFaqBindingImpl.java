/*
 * Builds the concrete binding for the FAQ layout. A static table assigns each id'd view a slot,
 * and the public constructor runs mapBindings once over the tree to fill an 8-slot array. The
 * private constructor then passes the views to the parent in its parameter order and keeps the
 * root NestedScrollView privately. With no variables or observable fields, the dirty flags only
 * track whether the first pass has run.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public class ActivityFaqBindingImpl extends ActivityFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 hold the id'd views and slot 0 holds the root, which is why mapBindings at
        // 265 gets a size of 8 (highest index 7, plus one).
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.faq, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.howToEarn, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, appbar comes
        // from slot 5 and divider from slot 3. Changing one list without the other would cast a
        // view to the wrong type and throw a ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[1]
            , (Toolbar) bindings[6]
            , (TextView) bindings[7]
            );
        // The root NestedScrollView comes from slot 0 and is kept only in this private field,
        // since the parent exposes no field for it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1, so the rebind requested on the next
                // line is seen as pending.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observed fields, so every change
        // notification returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, so hasPendingBindings turns false. The copied value
        // is not used to update any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
