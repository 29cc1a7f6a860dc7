/*
 * Concrete binding for item_article that collects the root ConstraintLayout and the sixteen id'd
 * views in one pass over the inflated tree, then hands them to the parent's fields. The layout
 * binds no variables and observes no fields, so the dirty-flag methods only track whether a rebind
 * was requested. The constructor calls invalidateAll, which sets a flag and schedules a rebind,
 * and executeBindings later clears that flag without writing to any view.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.dalnolin.R;

public class ItemArticleBindingImpl extends ItemArticleBinding  {

    /**
     * Null because the layout pulls in no other bound layouts through include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.linear, 2);
        sViewsWithIds.put(R.id.dailyDiscussion, 3);
        sViewsWithIds.put(R.id.author, 4);
        sViewsWithIds.put(R.id.secondPoint, 5);
        sViewsWithIds.put(R.id.dateTime, 6);
        sViewsWithIds.put(R.id.photo, 7);
        sViewsWithIds.put(R.id.upVoteButton, 8);
        sViewsWithIds.put(R.id.thumbUp, 9);
        sViewsWithIds.put(R.id.upVoteCount, 10);
        sViewsWithIds.put(R.id.downVoteButton, 11);
        sViewsWithIds.put(R.id.thumbDown, 12);
        sViewsWithIds.put(R.id.downVotesCount, 13);
        sViewsWithIds.put(R.id.comments, 14);
        sViewsWithIds.put(R.id.commentsCount, 15);
        sViewsWithIds.put(R.id.share, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemArticleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots: index 0 for the root and 1 to 16 for the ids in the table. For
        // example, R.id.title is stored at bindings[1], which the private constructor passes as
        // the title argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemArticleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so author
        // takes bindings[4] and upVoteCount takes bindings[10]. If either table is changed without
        // the other, a field gets the wrong view or the cast throws.
        super(bindingComponent, root, 0
            , (com.dalnolin.app.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalnolin.app.widget.TextView) bindings[15]
            , (com.dalnolin.app.widget.TextView) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalnolin.app.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.dalnolin.app.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalnolin.app.widget.TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that the inflated root carried, so the root no longer holds the layout's
        // marker tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups through DataBindingUtil on that
        // view can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing else is tracked; any non-zero value means a rebind
            // is pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll uses, so
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
