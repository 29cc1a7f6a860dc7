// Stand-in for MPAndroidChart's LineDataSet: entries in x order plus line and fill style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED }

    private final List<Entry> entries;
    private final String label;
    /**
     * Black, unlike the library's light blue default, which it also uses for the fill color below.
     */
    private int color = Color.BLACK;
    private int fillColor = Color.BLACK;
    /**
     * The library defaults the line width to 2.5 dp.
     */
    private float lineWidth = 1f;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Override public int getFillColor() { return fillColor; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    /** In dp. */
    @Override public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    @Override public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }

    /** Kept as settings: the stand-in chart draws neither circles nor value labels. */
    public void setDrawCircles(boolean drawCircles) { this.drawCircles = drawCircles; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    @Override public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }
}
