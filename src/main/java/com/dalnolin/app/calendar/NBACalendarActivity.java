/*
 * NBA calendar screen. It supplies the league and a loader over the local NBA calendar table, and
 * leaves the empty view's icon as the layout sets it. Only entries from the current moment onward
 * are returned, oldest first, as the base activity's day grouping expects.
 */
package com.dalnolin.app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.NBACalendar;
import com.dalnolin.model.entities.NBACalendarDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Session;

import java.util.List;

import org.joda.time.DateTime;

public class NBACalendarActivity extends CalendarActivity<NBACalendar> {

    public static Intent intent(Context context) {
        return new Intent(context, NBACalendarActivity.class);
    }

    @Override
    public Loader<List<NBACalendar>> onCreateLoader(int id, Bundle args) {
        // Passes the shared semaphore, possibly the one init obtained from the Firebase calendar
        // load.
        return new GreenDAOLoader<NBACalendar>(this, NBACalendar.class, semaphore) {
            @Override
            protected List<NBACalendar> loadData() {
                return Session.get().getNBACalendarDao()
                        .queryBuilder()
                        .where(NBACalendarDao.Properties.DateTime.ge(DateTime.now().getMillis()))
                        .orderAsc(NBACalendarDao.Properties.DateTime)
                        .list();
            }
        };
    }

    @Override
    protected League getLeague() {
        return League.NBA;
    }
}
