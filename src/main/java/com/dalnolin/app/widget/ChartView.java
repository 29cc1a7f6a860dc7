/*
 * Provides a LineChart with its axes, legend, description and touch handling turned off, which
 * draws its own labels on top. setData scans the first data set for the minimum and maximum Y,
 * stores them with the chart period through update, and then hands the data to the chart. onDraw
 * draws the chart, then three Y labels on the left, then vertical dividers with date labels spaced
 * according to the period.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.profile.ProfilePresenter;
import com.dalnolin.util.MeasureUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.joda.time.LocalDate;

public class ChartView extends LineChart {

    /**
     * Inset in pixels used for the label positions.
     */
    private final float padding = MeasureUtils.px(16f);
    private Paint paint;
    private ProfilePresenter.ChartPeriod period = ProfilePresenter.ChartPeriod.MONTH;
    private float minY;
    private float maxY;

    public ChartView(@NonNull Context context) {
        super(context);

        init();
    }

    public ChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @Override
    protected void init() {
        super.init();
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white65));
        paint.setTextSize(MeasureUtils.px(11f));
        paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sf_ui_text_regular));

        setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.white65));

        setHighlightPerTapEnabled(false);
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);

        setDragXEnabled(false);
        setDragYEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setMinOffset(0f);
        getXAxis().setDrawAxisLine(false);
        getXAxis().setDrawGridLines(false);
        getXAxis().setDrawLabels(false);

        getAxisLeft().setEnabled(false);
        getAxisRight().setEnabled(false);
    }

    /**
     * Reads entry 0 of data set 0, so that set must contain at least one entry. Example: Y values
     * 3, 7 and 5 give min 3 and max 7.
     */
    public void setData(LineData lineData, ProfilePresenter.ChartPeriod period) {
        final ILineDataSet iLineDataSet = lineData.getDataSetByIndex(0);
        float minY = iLineDataSet.getEntryForIndex(0).getY();
        float maxY = minY;
        for (int i = 1, end = iLineDataSet.getEntryCount(); i < end; i++) {
            final Entry entry = iLineDataSet.getEntryForIndex(i);
            if (entry.getY() < minY) {
                minY = entry.getY();
            }
            if (entry.getY() > maxY) {
                maxY = entry.getY();
            }
        }
        // The range and period are stored before the data is set, so the next draw uses labels
        // that match the new data.
        update(period, minY, maxY);
        setData(lineData);
        notifyDataSetChanged();
        invalidate();
    }

    /**
     * Clears the data but keeps the last min, max and period, so onDraw still draws labels from
     * them.
     */
    public void reset() {
        setData(new LineData());
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The labels are drawn after the chart so they appear on top of it.
        super.onDraw(canvas);

        drawYLabels(canvas);
        drawVerticalDividersAndXLabels(canvas);
    }

    /**
     * MONTH uses 5 sections, SIX_MONTH 6, and any other period 7, one per day. There are sections
     * - 1 dividers, at i * delta. Each label is centred in the slot to the right of its divider,
     * where delta/2 is integer division.
     */
    private void drawVerticalDividersAndXLabels(Canvas canvas) {
        final int sections;
        switch (period) {
            case MONTH:
                sections = 5;
                break;
            case SIX_MONTH:
                sections = 6;
                break;
            default:
                sections = 7;
                break;
        }

        final int delta = getMeasuredWidth() / sections;

        for (int i = 1; i < sections; i++) {
            int x = i * delta;
            canvas.drawLine(x, 0, x, getMeasuredHeight(), paint);
            final String s;
            switch (period) {
                case MONTH:
                case SIX_MONTH:
                    // MONTH example: 31 / 5 = 6 days per section, so i = 1 is 4*6 - 3 = 21 days
                    // ago. SIX_MONTH: 182 / 6 = 30, so i = 1 is 5*30 - 15 = 135 days ago.
                    int totalDaysPerSection = (period == ProfilePresenter.ChartPeriod.MONTH ? 31 : 182) / sections;
                    LocalDate date = LocalDate.now().minusDays((sections - i) * totalDaysPerSection - totalDaysPerSection / 2);
                    s = date.toString(period == ProfilePresenter.ChartPeriod.MONTH ? "dd MMM" : "MMM").toUpperCase();
                    break;
                default:
                    // Example with 7 sections: i = 1 is 5 days ago and i = 6 is today. The label
                    // is the first letter of the day name.
                    LocalDate localDate = LocalDate.now().minusDays(sections - i - 1);
                    s = localDate.toString("E").substring(0, 1);
                    break;
            }

            final float length = paint.measureText(s);

            canvas.drawText(s, (int) (x + delta / 2 - length / 2), getMeasuredHeight() - padding, paint);
        }
    }

    /**
     * The top and bottom labels are drawn only when max and min differ. With a flat line only the
     * middle label is drawn, raised by half the padding.
     */
    private void drawYLabels(Canvas canvas) {
        if (minY != maxY) {
            canvas.drawText(prepareText(maxY, false), padding, padding, paint);
            canvas.drawText(prepareText(minY, false), padding, getMeasuredHeight() - padding, paint);
        }
        // The middle label shows the midpoint, (min + max) / 2. It is printed as an integer when
        // the midpoint is a whole number.
        canvas.drawText(prepareText(minY + (maxY - minY) / 2, false),
                padding,
                minY == maxY ? getMeasuredHeight() / 2 - padding / 2 : getMeasuredHeight() / 2,
                paint);
    }

    /**
     * Example: 7.0 gives "7" and 7.25 gives "7.2500".
     */
    private String prepareText(float value, boolean isInteger) {
        final int i = (int) value;
        if (isInteger || value == i) {
            return String.format("%d", i);
        } else {
            return String.format("%.4f", value);
        }
    }

    /**
     * invalidate schedules a redraw so the labels reflect the new range and period.
     */
    private void update(ProfilePresenter.ChartPeriod period, float minY, float maxY) {
        this.period = period;
        this.minY = minY;
        this.maxY = maxY;
        invalidate();
    }
}
