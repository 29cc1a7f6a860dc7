/*
 * Completes the item_thread_comment binding. mapBindings walks the inflated tree once and places
 * each view with a listed ID into its slot of a 25-element array. The private constructor then
 * casts each slot into the parent's fields. No expressions are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, each under the
 * instance lock, and a rebind changes no view.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalnolin.R;

public class ItemThreadCommentBindingImpl extends ItemThreadCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 24 hold the named views and slot 0 holds the root LinearLayout, which gives
        // the length 25 used in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.replyHeader, 3);
        sViewsWithIds.put(R.id.iconReply, 4);
        sViewsWithIds.put(R.id.repliedAuthor, 5);
        sViewsWithIds.put(R.id.avatarFrame, 6);
        sViewsWithIds.put(R.id.authorInitial, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.author, 10);
        sViewsWithIds.put(R.id.facebookIcon, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.username, 13);
        sViewsWithIds.put(R.id.point, 14);
        sViewsWithIds.put(R.id.timeAgo, 15);
        sViewsWithIds.put(R.id.text, 16);
        sViewsWithIds.put(R.id.imageFrame, 17);
        // This ID is taken from com.onesignal.R, not the app's R, so the ProgressBar in the layout
        // must carry that library's progressBar ID to be found.
        sViewsWithIds.put(com.onesignal.R.id.progressBar, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.thumbUp, 20);
        sViewsWithIds.put(R.id.likes, 21);
        sViewsWithIds.put(R.id.thumbDown, 22);
        sViewsWithIds.put(R.id.dislikes, 23);
        sViewsWithIds.put(R.id.reply, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemThreadCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemThreadCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slot numbers jump: author is slot 10 and
        // goes first, divider is slot 1 and goes sixth, and username is slot 13 and goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalnolin.app.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dalnolin.app.widget.TextView) bindings[23]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (com.dalnolin.app.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dalnolin.app.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (com.dalnolin.app.widget.TextView) bindings[5]
            , (com.dalnolin.app.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalnolin.app.widget.TextView) bindings[9]
            , (com.dalnolin.app.widget.ShortTextView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (com.dalnolin.app.widget.TextView) bindings[15]
            , (com.dalnolin.app.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings does not look at which bit is set;
                // requestRebind then schedules executeBindings.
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

    /**
     * Returns true without reading variableId or variable, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a later hasPendingBindings returns false
        // until invalidateAll sets a bit again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
