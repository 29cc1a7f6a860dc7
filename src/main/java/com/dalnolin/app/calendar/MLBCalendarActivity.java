/*
 * MLB calendar screen. It names the league, puts the MLB icon on the empty view and loads MLB
 * entries from the local database for the base activity to display. The query keeps only entries
 * at or after the current moment, in ascending date order, which the base class's per-day headers
 * depend on.
 */
package com.dalnolin.app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalnolin.R;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.MLBCalendar;
import com.dalnolin.model.entities.MLBCalendarDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Session;

import java.util.List;

import org.joda.time.DateTime;

public class MLBCalendarActivity extends CalendarActivity<MLBCalendar> {

    public static Intent intent(Context context) {
        return new Intent(context, MLBCalendarActivity.class);
    }

    @Override
    protected void init() {
        // Set after the base setup, and still reached when the base init returns early.
        super.init();
        binding.emptyViewLayout.leagueIcon.setImageResource(R.drawable.ic_mlb);
    }

    @Override
    public Loader<List<MLBCalendar>> onCreateLoader(int id, Bundle args) {
        // Shares the activity's semaphore, which init may have replaced with the one from the
        // Firebase load.
        return new GreenDAOLoader<MLBCalendar>(this, MLBCalendar.class, semaphore) {
            @Override
            protected List<MLBCalendar> loadData() {
                return Session.get().getMLBCalendarDao()
                        .queryBuilder()
                        .where(MLBCalendarDao.Properties.DateTime.ge(DateTime.now().getMillis()))
                        .orderAsc(MLBCalendarDao.Properties.DateTime)
                        .list();
            }
        };
    }

    @Override
    protected League getLeague() {
        return League.MLB;
    }
}
