/*
 * Holds typed references to the 24 views with IDs in the item_thread_comment layout, which mix
 * image, text and layout views with a CircleImageView and a ProgressBar. Instances come from the
 * static inflate and bind methods, which resolve the layout through DataBindingUtil and return the
 * subclass built for it. The protected constructor takes the views positionally in field order, so
 * the subclass's super call must list them in exactly that order.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnolin.app.widget.ShortTextView;
import com.dalnolin.app.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemThreadCommentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout author;
    @NonNull
    public final TextView authorInitial;
    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, not from the platform
     * widgets.
     */
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final TextView dislikes;
    /**
     * Typed only as View, so any view class placed in the layout under this ID fits without a cast
     * failure.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView facebookIcon;
    @NonNull
    public final ImageView iconReply;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final TextView likes;
    @NonNull
    public final RelativeLayout main;
    @NonNull
    public final TextView name;
    /**
     * Unlike the other text fields, point is the platform android.widget.TextView, matching the
     * cast the subclass applies to its slot.
     */
    @NonNull
    public final android.widget.TextView point;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView repliedAuthor;
    @NonNull
    public final TextView reply;
    @NonNull
    public final LinearLayout replyHeader;
    @NonNull
    public final TextView status;
    /**
     * text is the app's ShortTextView, a separate class from the app TextView used by the other
     * text fields here.
     */
    @NonNull
    public final ShortTextView text;
    @NonNull
    public final ImageView thumbDown;
    @NonNull
    public final ImageView thumbUp;
    @NonNull
    public final TextView timeAgo;
    @NonNull
    public final TextView username;
    /**
     * Twenty-four views follow localFieldCount, in the same order as the fields; swapping two
     * arguments of the same type would still compile but attach the wrong view to each field.
     */
    protected ItemThreadCommentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, LinearLayout author
            , TextView authorInitial, CircleImageView avatar, FrameLayout avatarFrame, TextView dislikes, View divider
            , ImageView facebookIcon, ImageView iconReply, ImageView image, FrameLayout imageFrame, TextView likes
            , RelativeLayout main, TextView name, android.widget.TextView point, ProgressBar progressBar, TextView repliedAuthor
            , TextView reply, LinearLayout replyHeader, TextView status, ShortTextView text, ImageView thumbDown
            , ImageView thumbUp, TextView timeAgo, TextView username) {
        super(bindingComponent, root_, localFieldCount);
        this.author = author;
        this.authorInitial = authorInitial;
        this.avatar = avatar;
        this.avatarFrame = avatarFrame;
        this.dislikes = dislikes;
        this.divider = divider;
        this.facebookIcon = facebookIcon;
        this.iconReply = iconReply;
        this.image = image;
        this.imageFrame = imageFrame;
        this.likes = likes;
        this.main = main;
        this.name = name;
        this.point = point;
        this.progressBar = progressBar;
        this.repliedAuthor = repliedAuthor;
        this.reply = reply;
        this.replyHeader = replyHeader;
        this.status = status;
        this.text = text;
        this.thumbDown = thumbDown;
        this.thumbUp = thumbUp;
        this.timeAgo = timeAgo;
        this.username = username;
    }
    @NonNull
    public static ItemThreadCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root only provides layout
     * parameters.
     */
    @NonNull
    public static ItemThreadCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemThreadCommentBinding)DataBindingUtil.<ItemThreadCommentBinding>inflate(inflater, com.dalnolin.R.layout.item_thread_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemThreadCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached and gets no
     * parent-derived layout parameters.
     */
    @NonNull
    public static ItemThreadCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemThreadCommentBinding)DataBindingUtil.<ItemThreadCommentBinding>inflate(inflater, com.dalnolin.R.layout.item_thread_comment, null, false, bindingComponent);
    }
    public static ItemThreadCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from item_thread_comment so that its views with IDs match the 24 expected
     * slots.
     */
    public static ItemThreadCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemThreadCommentBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_thread_comment);
    }
}
