/*
 * Exposes the nine views with IDs in the item_twitter_no_content_v2 layout as typed fields. It
 * creates instances by inflating that layout or by wrapping a view already inflated from it. Every
 * overload lacking a DataBindingComponent passes the default component on, so each path reaches
 * DataBindingUtil with this layout's ID.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.app.widget.LinkView;

public abstract class ItemTwitterNoContentV2Binding extends ViewDataBinding {
    /**
     * dateTextView, expandedBtn and nameTeam are plain android.widget.TextView, while
     * tweetTextView is an AppCompatTextView and link is the app's LinkView.
     */
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView expandedBtn;
    @NonNull
    public final ImageView iconTeam;
    @NonNull
    public final LinkView link;
    /**
     * Despite its name, mainFrameLayout holds a LinearLayout; its type follows the layout, not the
     * name.
     */
    @NonNull
    public final LinearLayout mainFrameLayout;
    @NonNull
    public final TextView nameTeam;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final AppCompatTextView tweetTextView;
    @NonNull
    public final ImageView twitterSpacer;
    /**
     * The nine views follow localFieldCount in field order; a subclass passes them positionally,
     * so reordering the parameters here needs the same change in its super call.
     */
    protected ItemTwitterNoContentV2Binding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView dateTextView, TextView expandedBtn, ImageView iconTeam, LinkView link, LinearLayout mainFrameLayout
            , TextView nameTeam, ImageView shareButton, AppCompatTextView tweetTextView, ImageView twitterSpacer) {
        super(bindingComponent, root_, localFieldCount);
        this.dateTextView = dateTextView;
        this.expandedBtn = expandedBtn;
        this.iconTeam = iconTeam;
        this.link = link;
        this.mainFrameLayout = mainFrameLayout;
        this.nameTeam = nameTeam;
        this.shareButton = shareButton;
        this.tweetTextView = tweetTextView;
        this.twitterSpacer = twitterSpacer;
    }
    @NonNull
    public static ItemTwitterNoContentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated tree to root; false lets root supply only layout
     * parameters.
     */
    @NonNull
    public static ItemTwitterNoContentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTwitterNoContentV2Binding)DataBindingUtil.<ItemTwitterNoContentV2Binding>inflate(inflater, com.dalnolin.R.layout.item_twitter_no_content_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTwitterNoContentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, leaving the returned root detached and without
     * parent-derived layout parameters.
     */
    @NonNull
    public static ItemTwitterNoContentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTwitterNoContentV2Binding)DataBindingUtil.<ItemTwitterNoContentV2Binding>inflate(inflater, com.dalnolin.R.layout.item_twitter_no_content_v2, null, false, bindingComponent);
    }
    public static ItemTwitterNoContentV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding found for the view under this layout's ID; the view must have been
     * inflated from item_twitter_no_content_v2.
     */
    public static ItemTwitterNoContentV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTwitterNoContentV2Binding)bind(bindingComponent, view, com.dalnolin.R.layout.item_twitter_no_content_v2);
    }
}
