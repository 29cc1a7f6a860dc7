/*
 * Adapter base for event lists that chooses a row layout from the content type. The advertising
 * view type is handled here with an AdvertisingViewHolder, and every other type is built by the
 * subclass through getViewHolderByType. getContentTypeView gives subclasses the view type for each
 * kind of tweet media.
 */
package com.dalnolin.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.stream.widget.AdvertisingViewHolder;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.model.base.EventEntity;
import com.dalnolin.model.property.ContentType;

public abstract class EventEntityListAdapter<T extends EventEntity, ACTION extends Enum> extends EntityListAdapter<T, ACTION> {

    /**
     * These values must differ from BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING (999), which
     * is checked first.
     */
    protected static final int VIEW_TYPE_EVENT = 1;
    protected static final int VIEW_TYPE_TWITTER_VIDEO = 2;
    protected static final int VIEW_TYPE_TWITTER_PHOTO = 3;
    protected static final int VIEW_TYPE_TWITTER_TEXT = 4;

    protected abstract RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING) {
            return new AdvertisingViewHolder(parent);
        }
        return getViewHolderByType(parent, viewType);
    }

    protected int getContentTypeView(ContentType contentType) {
        // Content with no type is shown as a text tweet.
        if (contentType == null) {
            return VIEW_TYPE_TWITTER_TEXT;
        }
        switch (contentType) {
            // Vine, video and animated GIF all share the video row, while GIF falls through to
            // text.
            case VINE:
            case VIDEO:
            case ANIMATED_GIF:
                return VIEW_TYPE_TWITTER_VIDEO;
            case PHOTO:
                return VIEW_TYPE_TWITTER_PHOTO;
            case GIF:
            case UNKNOWN:
                return VIEW_TYPE_TWITTER_TEXT;
            default:
                // Any ContentType not listed above maps to -1, which subclasses receive as the
                // view type.
                return -1;
        }
    }
}
