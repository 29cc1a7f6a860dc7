/*
 * Concrete binding for header_article_comments that wires in the binding of an included
 * item_article layout. Static tables say where each view and the include sit in a 16-slot array.
 * The public constructor fills that array with mapBindings, and the private one casts the slots
 * into the parent's fields. Dirty-flag bit 0x2 marks this binding's own pending rebind, and bit
 * 0x1 marks a change reported by the nested article binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that nested binding.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;

public class HeaderArticleCommentsBindingImpl extends HeaderArticleCommentsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 16 matches the slot count. The include entry says the view in slot 0, the root,
        // holds an item_article include whose binding goes in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_article"},
            new int[] {1},
            new int[] {R.layout.item_article});
        // The remaining views take slots 2 to 15, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.backArrow, 3);
        sViewsWithIds.put(R.id.actionRefresh, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.readMoreButton, 6);
        sViewsWithIds.put(R.id.upVoteButton, 7);
        sViewsWithIds.put(R.id.thumbUp, 8);
        sViewsWithIds.put(R.id.upVoteCount, 9);
        sViewsWithIds.put(R.id.downVoteButton, 10);
        sViewsWithIds.put(R.id.thumbDown, 11);
        sViewsWithIds.put(R.id.downVotesCount, 12);
        sViewsWithIds.put(R.id.comments, 13);
        sViewsWithIds.put(R.id.commentsCount, 14);
        sViewsWithIds.put(R.id.share, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderArticleCommentsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HeaderArticleCommentsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0 for the nested article binding, which
        // onFieldChange then handles. The arguments follow the parent's parameter order rather
        // than slot order; for example, actionRefresh is slot 4 and article is slot 1.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (com.dalnolin.databinding.ItemArticleBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.dalnolin.app.widget.MaskImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.dalnolin.app.widget.BottomMaskWebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The article bit stays clear because the nested binding is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        article.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested binding also counts, so this returns true even when this
        // binding's own flags are 0.
        if (article.hasPendingBindings()) {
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
        // The nested binding gets the same owner, so both bindings observe under one lifecycle.
        article.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the article binding, is observed. Any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((com.dalnolin.databinding.ItemArticleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(com.dalnolin.databinding.ItemArticleBinding Article, int fieldId) {
        // Only a change to all fields (BR._all) sets bit 0x1; other field ids are ignored. For
        // example, after invalidateAll the flags are 0x2, an _all change from the nested binding
        // makes them 0x3, and executeBindings resets them to 0.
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
            mDirtyFlags = 0;
        }
        // No view here has bound expressions, so the only work is running the nested binding's
        // pending bindings.
        executeBindingsOn(article);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
