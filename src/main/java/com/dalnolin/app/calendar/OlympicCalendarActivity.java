/*
 * Olympic calendar screen. It supplies the league and a loader over the local Olympic calendar
 * table; the empty view keeps whatever icon the layout sets. The loader returns entries from now
 * onward in ascending date order, matching the grouping the base activity applies.
 */
package com.dalnolin.app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.OlympicCalendar;
import com.dalnolin.model.entities.OlympicCalendarDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Session;

import java.util.List;

import org.joda.time.DateTime;

public class OlympicCalendarActivity extends CalendarActivity<OlympicCalendar> {
    public static Intent intent(Context context) {
        return new Intent(context, OlympicCalendarActivity.class);
    }

    @Override
    public Loader<List<OlympicCalendar>> onCreateLoader(int id, Bundle args) {
        // Hands over the activity's semaphore, which init may have swapped for the one from the
        // Firebase sync.
        return new GreenDAOLoader<OlympicCalendar>(this, OlympicCalendar.class, semaphore) {
            @Override
            protected List<OlympicCalendar> loadData() {
                return Session.get().getOlympicCalendarDao()
                        .queryBuilder()
                        .where(OlympicCalendarDao.Properties.DateTime.ge(DateTime.now().getMillis()))
                        .orderAsc(OlympicCalendarDao.Properties.DateTime)
                        .list();
            }
        };
    }

    @Override
    protected League getLeague() {
        return League.OLYMPIC;
    }
}
