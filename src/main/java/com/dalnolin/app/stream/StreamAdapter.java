/*
 * Adapts match stream items to four row types: tweets with video, tweets with a photo, tweets
 * without content, and everything else as event rows. getItemViewType picks the type number and
 * getViewByType builds the view for that number, so the two switches must keep the same numbering.
 * Binding adds a spacer between consecutive tweets without content and sets the vertical padding
 * of event rows.
 */
package com.dalnolin.app.stream;

import android.content.Context;
import android.view.View;

import com.dalnolin.app.stream.widget.EventStreamView;
import com.dalnolin.app.stream.widget.EventStreamView_;
import com.dalnolin.app.stream.widget.TwitterNoContentView;
import com.dalnolin.app.stream.widget.TwitterNoContentView_;
import com.dalnolin.app.stream.widget.TwitterPhotoView_;
import com.dalnolin.app.stream.widget.TwitterVideoView_;
import com.dalnolin.app.widget.EntityViewHolder;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.data.NewsEntityAdapter;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.property.EventType;
import com.dalnolin.model.property.TwitterContentType;
import com.dalnolin.util.MeasureUtils;

public class StreamAdapter extends NewsEntityAdapter<Event> {
    @Override
    public int getItemViewType(int position) {
        // Only TWITTER items can get types 0 to 2. Anything else, or a negative result from
        // getContentTypeView, falls back to 3, the event row.
        if (getItem(position).getType() == EventType.TWITTER) {
            int idx = getContentTypeView(getItem(position).getContentType());
            if (idx >= 0) return idx;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);

        if (holder.itemView instanceof TwitterNoContentView) {
            TwitterNoContentView twitView = (TwitterNoContentView) holder.itemView;
            // Spacer only between consecutive tweets without content
            if ( position != 0 && getItem(position - 1).getType() == EventType.TWITTER && getItem(position - 1).getContentType() == TwitterContentType.UNKNOWN ) {
                twitView.setSpacerVisible(true);
            } else {
                twitView.setSpacerVisible(false);
            }
        }

        if (holder.itemView instanceof  EventStreamView) {
            int padd = MeasureUtils.px(8,holder.itemView.getContext());
            // Bottom padding goes on the last item or when the next item is not an EVENT, which
            // closes a run of event rows. Checking for the last item first keeps getItem(position
            // + 1) within range.
            if(position == getItemCount() - 1 || getItem(position+1).getType() != EventType.EVENT){
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(),padd,holder.itemView.getPaddingRight(),padd);
            } else {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(),padd,holder.itemView.getPaddingRight(),0);
            }
        }
    }

    @Override
    protected View getViewByType(int viewType, Context context) {
        UpdatableView<Event> view;
        // Cases 0 to 2 must match the numbers from getItemViewType. Every other type, including 3,
        // gets an EventStreamView.
        switch (viewType) {
            case 0:
                view = TwitterVideoView_.build(context);
                break;
            case 1:
                view = TwitterPhotoView_.build(context);
                break;
            case 2:
                view = TwitterNoContentView_.build(context);
                break;
            default:
                view = EventStreamView_.build(context);
                break;
        }
        return view;
    }

}
