/*
 * Concrete binding for activity_betting with no variables and no observed fields, so a rebind only
 * clears the dirty flag. mapBindings walks the view tree and fills a ten-slot array using the
 * static id table. Slot 0 is the root and slots 1 to 9 are the id views, which the constructor
 * casts and passes to the base class.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.onesignal.R;

public class ActivityBettingBindingImpl extends ActivityBettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array; for example, the view with id balanceCps
        // lands at slot 9, the last of the ten.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.dalnolin.R.id.toolbar_title, 2);
        sViewsWithIds.put(com.dalnolin.R.id.swipe_layout, 3);
        sViewsWithIds.put(com.dalnolin.R.id.progress_bar, 4);
        sViewsWithIds.put(com.dalnolin.R.id.betting_container, 5);
        sViewsWithIds.put(com.dalnolin.R.id.moneyLineContainer, 6);
        sViewsWithIds.put(com.dalnolin.R.id.spreadContainer, 7);
        sViewsWithIds.put(com.dalnolin.R.id.totalContainer, 8);
        sViewsWithIds.put(com.dalnolin.R.id.balanceCps, 9);
    }

    public ActivityBettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (NestedScrollView) bindings[5]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[4]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (SwipeRefreshLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (com.dalnolin.app.widget.TextView) bindings[2]
            , (FrameLayout) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on it, which lets bind find
        // the binding later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit in use makes hasPendingBindings return true until
                // executeBindings clears it.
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
        // Stores nothing and reports success for every variableId.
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
        synchronized(this) {
            // Reads and clears the flags under the lock so that an invalidateAll racing with this
            // call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
