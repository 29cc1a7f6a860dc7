/*
 * Concrete binding for the comments layout. Its constructor walks the inflated tree once and
 * places the root in slot 0 and nine views with ids in slots 1 to 9 according to the static table.
 * It casts all ten views into the parent's fields, so the root lands in commentsMainLayout instead
 * of a private field. One dirty flag under the instance lock tracks a pending rebind;
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it. With no
 * variables declared, a rebind only resets that flag.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class LayoutCommentsBindingImpl extends LayoutCommentsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the put order, from swipeLayout at 1 to postCommentTextView at 9. For
        // example, R.id.inputText maps to 8, so that view arrives as bindings[8] and is cast to
        // EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.imageFrame, 3);
        sViewsWithIds.put(R.id.commentImage, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.addPhoto, 7);
        sViewsWithIds.put(R.id.inputText, 8);
        sViewsWithIds.put(R.id.postCommentTextView, 9);
    }

    public LayoutCommentsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids. Raise this count whenever an id is added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as the third argument and so becomes
        // commentsMainLayout. A mismatched view class in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the root's inflation tag through commentsMainLayout, then setRootTag stores this
        // binding on the root so it can be recovered from the view.
        this.commentsMainLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared with executeBindings, so setting and clearing the flag never
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
