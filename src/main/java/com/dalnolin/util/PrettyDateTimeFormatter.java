/*
 * Turns a DateTime into relative text for display by comparing it with the current time. A Joda
 * Period from the value to now is split into fields, and the largest non-zero unit, checked from
 * years down to minutes, picks the text. Values a month or more old show an absolute date instead;
 * anything under a minute, or in the future (whose fields are negative), shows "Now".
 */
package com.dalnolin.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class PrettyDateTimeFormatter extends Format {

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final PrettyDateTimeFormatter FORMAT = new PrettyDateTimeFormatter();

    @Override
    public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
        // A null value leaves the buffer unchanged; any other type that is not a DateTime throws
        // IllegalArgumentException.
        if (object == null) { return buffer; }
        if (object instanceof DateTime) {
            final DateTime dateTime = (DateTime) object;
            // Example: a value 10 days old gives weeks 1 and days 3, so weeks win and the text is
            // "1 week ago"; one 3 days 5 hours old gives "3 days ago".
            Period period = new Period(dateTime, DateTime.now());
            if (period.getYears() > 0 || period.getMonths() > 0) {
                buffer.append(dateTime.toString("YYYY MMM d"));
            } else {
                if (period.getWeeks() > 0) {
                    if (period.getWeeks() == 1)
                        buffer.append("1 week ago");
                    else {
                        buffer.append(period.getWeeks());
                        buffer.append(" weeks ago");
                    }
                } else {
                    if (period.getDays() > 0) {
                        if (period.getDays() == 1)
                            buffer.append("1 day ago");
                        else {
                            buffer.append(period.getDays());
                            buffer.append(" days ago");
                        }
                    } else {
                        if (period.getHours() > 0) {
                            if (period.getHours() == 1)
                                buffer.append("1 hour ago");
                            else {
                                buffer.append(period.getHours());
                                buffer.append(" hours ago");
                            }
                        } else {
                            if (period.getMinutes() > 0) {
                                if (period.getMinutes() == 1)
                                    buffer.append("1 minute ago");
                                else {
                                    buffer.append(period.getMinutes());
                                    buffer.append(" minutes ago");
                                }
                            } else {
                                buffer.append("Now");
                            }
                        }
                    }
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
        return buffer;
    }

    @Override
    public Object parseObject(String s, ParsePosition parsePosition) {
        // Only formatting is supported; parsing always throws.
        throw new UnsupportedOperationException();
    }
}
