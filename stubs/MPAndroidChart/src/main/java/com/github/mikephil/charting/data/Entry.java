// Stand-in for the chart library's Entry, written for this project from its callers.
package com.github.mikephil.charting.data;

/** One point of a data set, with an optional object the caller attaches. */
public class Entry {
    /**
     * x and y are final, unlike MPAndroidChart, whose Entry has setX and setY.
     */
    private final float x, y;
    private Object data;

    public Entry(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
