/*
 * Builds the concrete binding for the instant article layout. One pass of mapBindings over the
 * view tree fills a 16-slot array, and the private constructor casts each slot into the matching
 * parent field. The root is exposed as mainLayout, so no separate root field is kept. Nothing is
 * observed and no variables exist, so the dirty flags only record whether the first pass is still
 * pending.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnolin.R;
import com.dalnolin.app.widget.EditText;
import com.dalnolin.app.widget.TextView;

public class ActivityInstantArticleBindingImpl extends ActivityInstantArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 take the id'd views in this order, and slot 0 holds the root
        // RelativeLayout. That gives the size of 16 passed at 680 (highest index 15, plus one).
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.comment, 7);
        sViewsWithIds.put(R.id.addPhoto, 8);
        sViewsWithIds.put(R.id.commentImageView, 9);
        sViewsWithIds.put(R.id.imageFrame, 10);
        sViewsWithIds.put(R.id.commentImage, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.inputText, 14);
        sViewsWithIds.put(R.id.postCommentTextView, 15);
    }

    public ActivityInstantArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInstantArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order. addPhoto comes first
        // from slot 8, and mainLayout comes from slot 0. A mismatch would cast a view to the wrong
        // type and throw a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (AppBarLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[12]
            , (View) bindings[13]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (EditText) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[15]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the root's locating tag, then stores this binding on the root so the view maps
        // back to it.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 1, so hasPendingBindings reports true
                // until the scheduled pass runs.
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
        // Returns false for every field id, since no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; the copied value sets no view property, since
        // the layout binds no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
