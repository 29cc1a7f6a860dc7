/*
 * Concrete binding for activity_stream: the tables place the layout's views in a 13-slot array,
 * and the constructor casts each slot and passes it to the base class in its parameter order. The
 * one observed field is the included comments binding, so invalidation, pending checks, the
 * lifecycle owner and binding passes all forward to it. mDirtyFlags is guarded by synchronizing on
 * this and uses 0x1 for a comments change and 0x2 for a full invalidation.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ActivityStreamBindingImpl extends ActivityStreamBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1, an inner LinearLayout, holds the comments include, whose binding goes to slot 2;
        // slot 0 is the root CoordinatorLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_comments"},
            new int[] {2},
            new int[] {R.layout.layout_comments});
        // Views found by id fill slots 3 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slidingUpPanelLayout, 3);
        sViewsWithIds.put(R.id.toolbarFrame, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarScore, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.pagerFrame, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.initProgressBar, 10);
        sViewsWithIds.put(R.id.blurView, 11);
        sViewsWithIds.put(R.id.liveMatchContainer, 12);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * Held here because it is not listed by id; like the root, its tag is reset in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityStreamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the comments binding. The slot
        // numbers here must match the tables, for example the BlurView at 11 and the comments
        // binding at 2.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[11]
            , (com.dalnolin.databinding.LayoutCommentsBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dalnolin.app.stream.widget.live.ToolbarMatchView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then marks everything dirty and schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; the comments binding invalidates itself
                // on the next line.
                mDirtyFlags = 0x2L;
        }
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner reaches the comments binding too.
        comments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComments((com.dalnolin.databinding.LayoutCommentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComments(com.dalnolin.databinding.LayoutCommentsBinding Comments, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids
        // return false.
        if (fieldId == com.dalnolin.BR._all) {
            synchronized(this) {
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
            // Read and cleared under the lock, so a change arriving during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(comments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comments
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
