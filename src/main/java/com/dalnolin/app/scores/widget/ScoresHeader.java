/*
 * Shows a single date-time item as a header line: whenever the item changes, onItemChanged
 * rebuilds titleView's text from it. The date part becomes the today or tomorrow string resource,
 * or the day number and month name. It is followed by the at string and a 12-hour time, all
 * formatted in the resources' configured locale.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.UpdatableView;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class ScoresHeader extends UpdatableView<DateTime> {

    protected TextView titleView;

    public ScoresHeader(Context context) {
        super(context);
    }

    public ScoresHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onItemChanged() {
        titleView.setText(getTitle());
    }

    /**
     * A null item gives "n/a". Example in an English locale: today is 31 Dec and the item is 1 Jan
     * 14:05 of the next year. The years differ, so the plusDays branch picks title_tomorrow,
     * followed by the at text and "02:05 PM".
     */
    private String getTitle() {
        final DateTime dt = getItem();
        if (dt == null) {
            return "n/a";
        }
        LocalDate today = LocalDate.now();
        LocalDate startDate = dt.toLocalDate();
        String format;
        if (startDate.equals(today)) {
            format = getResources().getString(R.string.title_today);
        } else if (startDate.getYear() == today.getYear()) {
            if ((startDate.getDayOfYear() - today.getDayOfYear()) == 1) {
                format = getResources().getString(R.string.title_tomorrow);
            } else {
                format = "%1$td %1$tB";
            }
        } else if (startDate.equals(today.plusDays(1))) {
            format = getResources().getString(R.string.title_tomorrow);
        } else {
            format = "%1$td %1$tB";
        }
        return String.format(getResources().getConfiguration().locale, format + " %2$s %1$tI:%1$tM %1$Tp", dt.toCalendar(getResources().getConfiguration().locale), getResources().getString(R.string.title_at));
    }
}
