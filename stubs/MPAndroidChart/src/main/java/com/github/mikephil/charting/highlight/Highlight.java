// Stand-in for the chart library's Highlight, written for this project from its callers.
package com.github.mikephil.charting.highlight;

/** The point a tap selected. */
public class Highlight {
    private final float x, y;

    /**
     * There is no data-set index, which MPAndroidChart's constructor takes.
     */
    public Highlight(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
}
