/*
 * Builds the concrete binding for R.layout.item_scores_with_header and keeps its nested scores
 * binding in step. mapBindings fills a 12-slot array, placing the ItemScoresBinding it builds for
 * the included item_scores layout in slot 2, and the private constructor hands the slots to the
 * superclass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each deal
 * with this binding first and then forward to scores. The child is therefore dirtied, queried,
 * given the lifecycle owner and run through its parent.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class ItemScoresWithHeaderBindingImpl extends ItemScoresWithHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the bindings array size, the same count later given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1, highlightsFrame, holds an include tagged item_scores; its binding is
        // built from R.layout.item_scores and stored in slot 2, where the constructor reads it as
        // scores.
        sIncludes.setIncludes(1, 
            new String[] {"item_scores"},
            new int[] {2},
            new int[] {R.layout.item_scores});
        // Id entries start at slot 3, after the root (0), highlightsFrame (1) and the included
        // binding (2), and stop at 11, the last of the 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.broadcast_title, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.contentPager, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.arrowWrapper, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public ItemScoresWithHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemScoresWithHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observable slot, localFieldId 0, which
        // onFieldChange maps to scores. Slot 2 is cast to ItemScoresBinding because mapBindings
        // put a binding object there, not a view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalnolin.app.widget.TextView) bindings[5]
            , (android.support.v7.widget.CardView) bindings[6]
            , (com.dalnolin.app.widget.CustomViewPager) bindings[7]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dalnolin.databinding.ItemScoresBinding) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[4]
            );
        // Neither view has an id entry, so mapBindings found them by their tags; clearing the tags
        // leaves them as ordinary views.
        this.highlightsFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, this binding's own full refresh; 0x1 stays reserved for changes
                // reported by scores.
                mDirtyFlags = 0x2L;
        }
        // Also marks the nested binding fully dirty, so the next pass refreshes both.
        scores.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child is, since the child's work runs inside this
        // binding's executeBindings.
        if (scores.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner keeps the nested binding on the same lifecycle as this one;
        // without this line scores would not receive it.
        super.setLifecycleOwner(lifecycleOwner);
        scores.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeScores((com.dalnolin.databinding.ItemScoresBinding) object, fieldId);
        }
        return false;
    }
    /**
     * ORs in 0x1 instead of assigning, so a pending full refresh (0x2) survives; any fieldId other
     * than 0 is ignored and returns false.
     */
    private boolean onChangeScores(com.dalnolin.databinding.ItemScoresBinding ScoresObj, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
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
        // Clearing under the lock means invalidations arriving after this point set fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass, which is where the child's
        // rebinds end up once they are routed through this container.
        executeBindingsOn(scores);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scores
        flag 1 (0x2L): null
    flag mapping end*/
}
