/*
 * NFL calendar screen. It supplies the league, shows the NFL icon on the empty view and loads NFL
 * calendar rows from the local database. The query keeps rows dated at or after the current moment
 * and sorts them ascending, so the base activity can place one header before each day's entries.
 */
package com.dalnolin.app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalnolin.R;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.NFLCalendar;
import com.dalnolin.model.entities.NFLCalendarDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Session;

import java.util.List;

import org.joda.time.DateTime;

public class NFLCalendarActivity extends CalendarActivity<NFLCalendar> {

    public static Intent intent(Context context) {
        return new Intent(context, NFLCalendarActivity.class);
    }

    @Override
    protected void init() {
        super.init();
        // Applied after the base setup, and runs even if the base init returned before wiring the
        // list.
        binding.emptyViewLayout.leagueIcon.setImageResource(R.drawable.ic_nfl);
    }

    @Override
    public Loader<List<NFLCalendar>> onCreateLoader(int id, Bundle args) {
        // Uses the activity's semaphore, which a started sync replaces with the Firebase load's
        // before this loader is created.
        return new GreenDAOLoader<NFLCalendar>(this, NFLCalendar.class, semaphore) {
            @Override
            protected List<NFLCalendar> loadData() {
                return Session.get().getNFLCalendarDao()
                        .queryBuilder()
                        .where(NFLCalendarDao.Properties.DateTime.ge(DateTime.now().getMillis()))
                        .orderAsc(NFLCalendarDao.Properties.DateTime)
                        .list();
            }
        };
    }

    @Override
    protected League getLeague() {
        return League.NFL;
    }
}
