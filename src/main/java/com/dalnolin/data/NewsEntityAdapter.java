/*
 * Base RecyclerView adapter for news entries. getContentTypeView groups content types into three
 * view types, and onCreateViewHolder wraps the view that a subclass builds for that type in an
 * EntityViewHolder.
 */
package com.dalnolin.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.app.widget.EntityViewHolder;
import com.dalnolin.app.widget.base.RecyclerListEntityAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.property.TwitterContentType;

public abstract class NewsEntityAdapter<T extends NewsEntity> extends RecyclerListEntityAdapter<T> {

    public static final int VIEW_TYPE_VIDEO = 0;

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view built by the subclass must implement UpdatableView, or this cast fails, and the
        // holder forwards clicks to the adapter's item click listener.
        EntityViewHolder holder = new EntityViewHolder((UpdatableView) getViewByType(viewType, parent.getContext()));
        holder.setItemClickListener(onItemClickListener);
        return holder;
    }

    /**
     * VINE, VIDEO and ANIMATED_GIF share VIEW_TYPE_VIDEO (0), PHOTO gives 1, and GIF and UNKNOWN
     * give 2. Any other type gives -1.
     */
    protected int getContentTypeView(TwitterContentType contentType) {
        int view=-1;
        switch (contentType) {
            case VINE:
            case VIDEO:
            case ANIMATED_GIF:
                view = VIEW_TYPE_VIDEO;
                break;
            case PHOTO:
                view =  1;
                break;
            case GIF:
            case UNKNOWN:
                view =  2;
                break;
        }
        return  view;
    }

    protected abstract View getViewByType(int viewType, Context context);

}
