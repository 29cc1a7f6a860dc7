/*
 * Adapts News to a list that always ends with one extra footer row showing a progress bar. The
 * item count is the data size plus one, and the footer position gets its own view type and item
 * id. Other rows pick a view from the item's content type: video, photo, or a no-content view for
 * any other type. A no-content row shows a spacer only when the item before it has UNKNOWN
 * content.
 */
package com.dalnolin.app.news;

import android.content.Context;
import android.view.View;

import com.dalnolin.app.news.widget.NewsNoContentView;
import com.dalnolin.app.news.widget.NewsNoContentView_;
import com.dalnolin.app.news.widget.NewsPhotoView_;
import com.dalnolin.app.news.widget.NewsVideoView_;
import com.dalnolin.app.widget.EntityViewHolder;
import com.dalnolin.app.widget.UpdatableProgressBar;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.data.NewsEntityAdapter;
import com.dalnolin.model.dao.News;
import com.dalnolin.model.property.TwitterContentType;

public class NewsAdapter extends NewsEntityAdapter<News> {

    /**
     * Reserved as the footer's view type, and matched in getViewByType to build the progress bar.
     */
    private static final int FOOTER_VIEW = Integer.MAX_VALUE;

    @Override
    public int getItemViewType(int position) {
        // With 10 news items, positions 0 to 9 use their content type and position 10, equal to
        // the data size, is the footer.
        return position == super.getItemCount() ? FOOTER_VIEW : getContentTypeView(getItem(position).getContentType());
    }

    @Override
    public long getItemId(int position) {
        // The footer gets a fixed id of Long.MAX_VALUE, since it has no data item to take an id
        // from.
        return position == super.getItemCount() ? Long.MAX_VALUE : super.getItemId(position);
    }

    @Override
    protected View getViewByType(int type, Context context){
        UpdatableView view;
        switch (type) {
            case 0:
                view = NewsVideoView_.build(context);
                break;
            case 1:
                view = NewsPhotoView_.build(context);
                break;
            case FOOTER_VIEW:
                view = new UpdatableProgressBar(context);
                break;
            default:
                // Any type other than 0, 1 and the footer builds a no-content view.
                view = NewsNoContentView_.build(context);
                break;
        }
        return view;
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder.itemView instanceof NewsNoContentView){
            NewsNoContentView view = (NewsNoContentView) holder.itemView;
            // Position 0 has no item before it, so it never shows the spacer.
            if(position != 0 && getItem(position - 1).getContentType() == TwitterContentType.UNKNOWN){
                view.setSpacerVisible(true);
            }else{
                view.setSpacerVisible(false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }
}
