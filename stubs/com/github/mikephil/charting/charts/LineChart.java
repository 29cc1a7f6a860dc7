// Stand-in for MPAndroidChart's LineChart: draws each data set as a line (linear or stepped), optionally
// filled, scaled to the data's x and y range inside minOffset. No touch gestures, axes, legend or description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final AxisBase xAxis = new AxisBase();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private Paint paint;
    /**
     * Black here; the library's default no-data text color is orange-yellow.
     */
    private int noDataTextColor = Color.BLACK;
    private float minOffset = 15f;
    private LineData data;
    private float xMin, xMax, yMin, yMax;
    private boolean empty = true;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    /** In dp. */
    public void setMinOffset(float minOffset) { this.minOffset = minOffset; }

    public ComponentBase getDescription() { return description; }

    public ComponentBase getLegend() { return legend; }

    public AxisBase getXAxis() { return xAxis; }

    public AxisBase getAxisLeft() { return axisLeft; }

    public AxisBase getAxisRight() { return axisRight; }

    // The stand-in has no highlight, drag or zoom gestures, so these settings have nothing to switch.
    public void setHighlightPerTapEnabled(boolean enabled) { }

    public void setDragXEnabled(boolean enabled) { }

    public void setDragYEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Recomputes the x and y range of the data. */
    public void notifyDataSetChanged() {
        empty = true;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
                empty = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Shown whenever no data set has an entry; the library shows this text only while data is
        // null.
        if (empty) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float off = minOffset * density;
        float left = off, bottom = getHeight() - off;
        float sx = xMax > xMin ? (getWidth() - 2 * off) / (xMax - xMin) : 0;
        // A flat y range gives 0 here, so the line is drawn at mid height; the library widens the
        // axis range instead.
        float sy = yMax > yMin ? (getHeight() - 2 * off) / (yMax - yMin) : 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) * sx;
                float y = sy == 0 ? getHeight() / 2f : bottom - (e.getY() - yMin) * sy;
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    if (set.getMode() == LineDataSet.Mode.STEPPED) line.lineTo(x, py);
                    line.lineTo(x, y);
                }
                px = x;
                py = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px, bottom);
                // The fill reaches the bottom edge and is drawn opaque; the library blends it with
                // the data set's fill alpha.
                fill.lineTo(left + (set.getEntryForIndex(0).getX() - xMin) * sx, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
        }
    }
}
