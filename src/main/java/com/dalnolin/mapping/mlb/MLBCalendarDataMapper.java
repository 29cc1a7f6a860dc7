/*
 * Binds the shared calendar mapping to MLB by creating MLBCalendar objects and reporting MLB as
 * the league.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.CalendarDataMapper;
import com.dalnolin.model.entities.MLBCalendar;
import com.dalnolin.model.property.League;

public class MLBCalendarDataMapper extends CalendarDataMapper {

    @Override
    public MLBCalendar createNewObject() {
        return new MLBCalendar();
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
