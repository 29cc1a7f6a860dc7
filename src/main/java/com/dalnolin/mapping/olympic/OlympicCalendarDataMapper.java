package com.dalnolin.mapping.olympic;

import com.dalnolin.mapping.base.CalendarDataMapper;
import com.dalnolin.model.entities.OlympicCalendar;
import com.dalnolin.model.property.League;

/**
 * Calendar mapper bound to OLYMPIC. The mapping rules come from CalendarDataMapper.
 */
public class OlympicCalendarDataMapper extends CalendarDataMapper {

    @Override
    public OlympicCalendar createNewObject() {
        return new OlympicCalendar();
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }
}
