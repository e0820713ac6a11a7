// Stand-in for the chart library's ComponentBase, written for this project from its callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** A part of the chart that can be hidden and has text settings; the text size is in dp. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public float getTextSize() { return textSize; }
    /**
     * The size is stored as given, unlike MPAndroidChart, which clamps it to 6–24 and converts dp
     * to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
