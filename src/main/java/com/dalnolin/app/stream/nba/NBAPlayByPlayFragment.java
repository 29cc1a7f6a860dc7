/*
 * Lists an NBA match's play-by-play events grouped under quarter and overtime headers. The loader
 * starts Firebase stream updates for the match when it is created, and onDestroy stops them. Its
 * query reads only EVENT-type rows for this match, ordered by latest quarter first and then by
 * latest time within each quarter. The adapter draws each event with an NBA event view and uses
 * the quarter number as the header id, so events from the same quarter share one header whose
 * label comes from getHeaderText.
 */
package com.dalnolin.app.stream.nba;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.PlayByPlayFragment;
import com.dalnolin.app.stream.base.PlayByPlayListAdapter;
import com.dalnolin.app.stream.widget.nba.NBAEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.property.EventType;
import com.dalnolin.util.PrettyNumberFormatter;
import com.dalnolin.util.Session;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NBAPlayByPlayFragment extends PlayByPlayFragment<NBAEvent> {

    @Override
    public void onDestroy() {
        super.onDestroy();
        FirebaseHelper.NBA().stopStreamUpdates(matchServerId);
    }


    @Override
    public Loader<List<NBAEvent>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<NBAEvent>(getContext(), NBAEvent.class,
                FirebaseHelper.NBA().startStreamUpdates(matchServerId, matchId), matchId) {
            @Override
            protected List<NBAEvent> loadData() {
                QueryBuilder<NBAEvent> queryBuilder = Session.get().getNBAEventDao().queryBuilder();
                queryBuilder.where(NBAEventDao.Properties.MatchId.eq(matchId), NBAEventDao.Properties.Type.eq(EventType.EVENT));
                queryBuilder.orderDesc(NBAEventDao.Properties.Quarter, NBAEventDao.Properties.DateTime)
                        .build();
                List<NBAEvent> items = queryBuilder.list();
                /*Лютый костыль для заполнения матча*/
                for (Event event : items){
                    event.getRelatedTeam();
                    event.getMatch().getAwayTeam();
                    event.getMatch().getHomeTeam();
                }
                return items;
            }
        };
    }

    @Override
    protected PlayByPlayListAdapter<NBAEvent> createAdapter() {
        return new PlayByPlayListAdapter<NBAEvent>() {
            @Override
            protected View getEventView(Context parent) {
                return new NBAEventStreamView(parent);
            }

            @Override
            public long getHeaderId(int position) {
                return getItem(position).getQuarter();
            }

            @Override
            public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView textView = holder.itemView.findViewById(R.id.stats_event_date_time);
                textView.setText(getHeaderText(getItem(position)));
            }
        };
    }

    @Override
    protected String getHeaderText(NBAEvent item) {
        int quater = item.getQuarter();
        if (quater <= 4) {
            return getContext().getString(R.string.label_quarter_with_number, PrettyNumberFormatter.FORMAT.format(quater));
        } else if (quater == 5){
            return getContext().getString(R.string.label_overtime);
        } else {
            return getContext().getString(R.string.label_overtime_with_number, PrettyNumberFormatter.FORMAT.format(quater - 4));
        }
    }

    @Override
    protected long getHeaderId(NBAEvent event) {
        // Groups by quarter, the same as the adapter's getHeaderId.
        return event.getQuarter();
    }
}
