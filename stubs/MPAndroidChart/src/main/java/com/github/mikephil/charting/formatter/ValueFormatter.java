// Stand-in for the chart library's ValueFormatter, written for this project from its callers.
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    /**
     * Abstract here, while MPAndroidChart's default returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
