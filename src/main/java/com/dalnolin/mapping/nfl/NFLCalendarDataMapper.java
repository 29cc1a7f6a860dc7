package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.CalendarDataMapper;
import com.dalnolin.model.entities.NFLCalendar;
import com.dalnolin.model.property.League;

/**
 * Calendar mapper bound to NFL. The mapping rules come from CalendarDataMapper.
 */
public class NFLCalendarDataMapper extends CalendarDataMapper {

    @Override
    public NFLCalendar createNewObject() {
        return new NFLCalendar();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
