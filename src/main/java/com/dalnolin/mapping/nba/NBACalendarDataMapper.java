package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.CalendarDataMapper;
import com.dalnolin.model.entities.NBACalendar;
import com.dalnolin.model.property.League;

/**
 * Calendar mapper bound to NBA. The mapping rules come from CalendarDataMapper.
 */
public class NBACalendarDataMapper extends CalendarDataMapper {

    @Override
    public NBACalendar createNewObject() {
        return new NBACalendar();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }
}
