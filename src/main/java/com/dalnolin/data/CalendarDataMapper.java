/*
 * Maps schedule entries onto Calendar rows with a game time and home and away teams, reusing any
 * row with the same sportradar id through findOrCreate. One mapping path looks each team up in the
 * Team table by server id. The other takes teams from a supplied map keyed by server id and stores
 * only their row ids. Before inserts, deleteBeforeInserts removes rows dated after the last
 * calendar sync, so those games can be written again.
 */
package com.dalnolin.data;

import android.text.TextUtils;

import com.dalnolin.model.UserInfo;
import com.dalnolin.model.dao.Calendar;
import com.dalnolin.model.dao.CalendarDao;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;

import de.greenrobot.dao.AbstractDao;

import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class CalendarDataMapper extends DataMapper<Calendar> {

    @Override
    protected Calendar findExistingObject(final Calendar mappedObject, final AbstractDao<Calendar, Long> dao) {
        return dao.queryBuilder().where(CalendarDao.Properties.SportRadarId.eq(mappedObject.getSportRadarId())).unique();
    }

    @Override
    protected Calendar doMapEntity(final DaoSession session, final Map<String, Object> data, boolean[] inserted, final MapListener<Calendar> listener) {
        Calendar calendar = new Calendar();
        calendar.setSportRadarId(MapUtils.getString(data, "sportradar_id"));
        calendar = findOrCreate(calendar, session.getCalendarDao(), inserted, listener);
        long utcDateTime = MapUtils.getLong(data, "date_time");
        // date_time is in seconds since the epoch and DateTime expects milliseconds; 1500000000
        // becomes 1500000000000.
        DateTime dateTime = new DateTime(utcDateTime * 1000);
        calendar.setDateTime(dateTime);
        fillTeams(session, calendar, data);
        session.update(calendar);
        return calendar;
    }

    @Override
    protected Calendar doMapEntity(final DaoSession session, final Map<String, Object> data,boolean[] inserted, final MapListener<Calendar> listener, Map parentList) {
        Calendar calendar = new Calendar();
        calendar.setSportRadarId(MapUtils.getString(data, "sportradar_id"));
        calendar = findOrCreate(calendar, session.getCalendarDao(), inserted, listener);
        long utcDateTime = MapUtils.getLong(data, "date_time");
        DateTime dateTime = new DateTime(utcDateTime * 1000);
        calendar.setDateTime(dateTime);
        // This overload needs a non-null parentList; a team id missing from the map leaves that
        // side unset.
        Team team =(Team)parentList.get(MapUtils.getString(data, "away_team_id"));
        if(team!=null)
            calendar.setAwayTeamId(team.getId());
         team =(Team)parentList.get(MapUtils.getString(data, "home_team_id"));
        if(team!=null)
            calendar.setHomeTeamId(team.getId());
        session.update(calendar);
        return calendar;
    }

    @Override
    protected void deleteBeforeInserts(final DaoSession session) {
        LocalDate lastSync = UserInfo.getInstance().loadCalendarLastSync();
        // With no recorded last sync, no rows are deleted.
        if(lastSync!=null) {
            CalendarDao calendarDao = session.getCalendarDao();
            // The cutoff is the last sync date at the current time of day, in milliseconds, and
            // only rows strictly later than it are deleted in one transaction.
            calendarDao.deleteInTx(calendarDao.queryRaw(" where " + CalendarDao.Properties.DateTime.columnName + ">?", String.valueOf(lastSync.toDateTimeAtCurrentTime().getMillis())));
        }
    }

    /**
     * The away and home sides are resolved separately; an empty id, or one with no matching Team
     * row, leaves that side as it was.
     */
    private void fillTeams(DaoSession session, final Calendar calendar, final Map<String, Object> data) {
        String awayTeamId = MapUtils.getString(data, "away_team_id");
        if (!TextUtils.isEmpty(awayTeamId)) {
            final Team awayTeam = session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(awayTeamId)).unique();
            if (awayTeam != null) {
                calendar.setAwayTeam(awayTeam);
            }
        }

        String homeTeamId = MapUtils.getString(data, "home_team_id");
        if (!TextUtils.isEmpty(homeTeamId)) {
            final Team homeTeam = session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(homeTeamId)).unique();
            if (homeTeam != null) {
                calendar.setHomeTeam(homeTeam);
            }
        }
    }
}
