// Stand-in for the chart library's LineDataSet, written for this project from its callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/** One line: its entries (sorted by x) and how it is drawn. Widths and radii are in dp. */
public class LineDataSet implements ILineDataSet {
    /** How points are joined; only straight segments are drawn. */
    public enum Mode { LINEAR }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE, circleColor = Color.BLUE, circleHoleColor = Color.WHITE;
    private float lineWidth = 1f, circleRadius = 4f, circleHoleRadius = 2f;
    private boolean drawFilled, drawValues = true, drawCircleHole = true;
    private boolean drawHorizontalHighlight = true, drawVerticalHighlight = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    /** Entries carry no icons here, so there is nothing this switches. */
    public void setDrawIcons(boolean enabled) {}
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getLineWidth() { return lineWidth; }
    /**
     * The width is kept as given, while MPAndroidChart clamps it to 0.2–10 dp and converts it to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public boolean isDrawFilled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public boolean isDrawValues() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawHorizontalHighlightIndicator() { return drawHorizontalHighlight; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public boolean isDrawVerticalHighlightIndicator() { return drawVerticalHighlight; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlight = enabled; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * The radius is kept as given, while MPAndroidChart converts radii of at least 1 dp to pixels
     * and ignores smaller ones.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public boolean isDrawCircleHole() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    /**
     * Also unconverted, while MPAndroidChart accepts only radii of at least 0.5 dp and stores them
     * in pixels.
     */
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
}
