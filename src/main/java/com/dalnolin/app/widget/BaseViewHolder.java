/*
 * Provides a RecyclerView view holder that binds its item view with data binding and keeps the
 * current item, an on-screen flag and a click listener. setItem decides whether the item is new,
 * which triggers the onNewItem hook, and then passes a non-null item to the abstract update. The
 * remaining helpers tint text backgrounds, pick contrasting text colours and read string resources
 * through the binding's root view.
 */
package com.dalnolin.app.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.app.widget.base.Updatable;
import com.dalnolin.model.base.Entity;
import com.dalnolin.util.ColorUtils;

/**
 * RecyclerView ViewHolder which support DataBinding
 */

public abstract class BaseViewHolder<E, B extends ViewDataBinding, ACTION extends Enum>
        extends RecyclerView.ViewHolder implements OnScreenNotifiable, Updatable<E> {

    /**
     * Created once per holder and reused for every item bound to it.
     */
    private final B binding;
    private E item;
    private BaseListAdapter.OnItemClickListener<E, ACTION> onItemClickListener;
    /**
     * Written by setOnScreen and the notify callbacks, and read by subclasses through isOnScreen.
     */
    private boolean onScreen = false;

    public BaseViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // The view is inflated with the parent's layout params but not attached; RecyclerView
        // attaches it later.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        binding = DataBindingUtil.bind(itemView);
    }

    protected B getBinding() {
        return binding;
    }

    protected boolean isOnScreen() {
        return onScreen;
    }

    public void setOnScreen(boolean onScreen) {
        this.onScreen = onScreen;
    }

    @Override
    public void notifyOnScreen() {
        this.onScreen = true;
    }

    @Override
    public void notifyOutOfScreen() {
        this.onScreen = false;
    }

    @Override
    @Deprecated
    public E getItem() {
        return item;
    }

    /**
     * Cases: the first bind (old item null) always calls onNewItem, even when the new item is
     * null. A different entity calls onNewItem and then update. The same entity id calls only
     * update. A null item skips update.
     */
    @Override
    public void setItem(E newItem) {
        E oldItem = this.item;
        this.item = newItem;

        if (oldItem == null || this.item != null && isNewItem(oldItem, this.item)) {
            onNewItem(binding, this.item);
        }

        if (this.item != null) {
            update(binding, this.item);
        }
    }

    protected void onNewItem(B binding, E newItem) {
    }

    /**
     * Example: old id 5 and new id 5 returns false, so only update runs. A non-Entity item, or an
     * entity with a null id, always counts as new. The new item is cast to Entity whenever the old
     * one is an Entity.
     */
    protected boolean isNewItem(@NonNull E oldItem, @NonNull E newItem) {
        if (oldItem instanceof Entity && ((Entity) oldItem).getId() != null) {
            return !((Entity) oldItem).getId().equals(((Entity) newItem).getId());
        } else {
            return true;
        }
    }

    protected abstract void update(B binding, E item);

    /**
     * SRC_ATOP paints the colour over the drawable's opaque pixels only, so its shape is kept.
     * setBackgroundDrawable is the pre-Jelly Bean form of setBackground.
     */
    protected void setBackgroundResource(TextView view, @DrawableRes int resId, Integer color) {
        Drawable d = ContextCompat.getDrawable(itemView.getContext(), resId);
        if (d != null) {
            d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(d);
        } else {
            view.setBackgroundDrawable(d);
        }
        view.setTextColor(getTextColor(color));
    }

    protected int getTextColor(@NonNull Integer backgroundColor) {
        // A light colour (white, gold) gets black text, a dark one white text.
        if (ColorUtils.isLight(backgroundColor)) {
            return Color.BLACK;
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Does nothing when no listener is set or no item is bound.
     */
    protected void clickAction(ACTION action) {
        if (onItemClickListener != null && getItem() != null)
            onItemClickListener.onAction(getItem(), action);
    }

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener<E, ACTION> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Resources come from the bound root view, so no Context needs to be passed to the holder.
     */
    protected String getString(@StringRes int res) {
        return binding.getRoot().getResources().getString(res);
    }

    protected String getString(@StringRes int res, Object... args) {
        return binding.getRoot().getResources().getString(res, args);
    }
}
