/*
 * Works out the time from a DateTime to the current moment as a Joda Period and prints only its
 * largest non-zero unit, through the standard Format entry point.
 */
package com.dalnolin.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Formats a DateTime as a short relative time: "now", "5m", "2h", "3d", "1w", or "MMM d" from one
 * month on. Parsing is not supported.
 */
public class ShortDateTimeFormatter extends Format {

    public static final ShortDateTimeFormatter FORMATTER = new ShortDateTimeFormatter();

    @Override
    public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
        // A null appends nothing, and any type other than DateTime throws.
        if (object == null) { return buffer; }
        if (!(object instanceof DateTime)) { throw new IllegalArgumentException(); }
        final DateTime dateTime = (DateTime) object;
        // The standard period splits the gap into years, months, weeks, days, hours and minutes,
        // so a gap of 10 days is 1 week 3 days and prints 1w; a future time gives negative fields
        // and prints now.
        Period period = new Period(dateTime, DateTime.now());
        if (period.getYears() > 0 || period.getMonths() > 0) {
            buffer.append(dateTime.toString("MMM d"));
        } else if (period.getWeeks() > 0) {
            buffer.append(period.getWeeks()).append("w");
        } else if (period.getDays() > 0) {
            buffer.append(period.getDays()).append("d");
        } else if (period.getHours() > 0) {
            buffer.append(period.getHours()).append("h");
        } else if (period.getMinutes() > 0) {
            buffer.append(period.getMinutes()).append("m");
        } else {
            buffer.append("now");
        }
        return buffer;
    }

    @Override
    public Object parseObject(String s, ParsePosition parsePosition) {
        throw new UnsupportedOperationException();
    }
}
