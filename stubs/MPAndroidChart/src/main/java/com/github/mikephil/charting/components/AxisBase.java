// Stand-in for the chart library's AxisBase, written for this project from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.Locale;

/**
 * An axis: its range, labels and grid lines. A minimum or maximum left unset reads NaN and the
 * chart takes it from the data. Grid line width is in dp, dash lengths in pixels.
 */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return value == Math.round(value) ? String.valueOf(Math.round(value))
                    : String.format(Locale.ROOT, "%.1f", value);
        }
    };

    private DashPathEffect gridDash;
    private float gridLineWidth = 1f, axisMinimum = Float.NaN, axisMaximum = Float.NaN, granularity;
    private int gridColor = Color.LTGRAY, labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }
    public DashPathEffect getGridDashPathEffect() { return gridDash; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    /** The least distance between two labels; 0 for none. */
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public int getLabelCount() { return labelCount; }
    /**
     * Neither overload checks the count in this stub; the library clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) { setLabelCount(count, false); }
    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public ValueFormatter getValueFormatter() { return valueFormatter != null ? valueFormatter : PLAIN; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
