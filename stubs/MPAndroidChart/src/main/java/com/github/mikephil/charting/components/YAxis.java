// Stand-in for the chart library's YAxis, written for this project from its callers.
package com.github.mikephil.charting.components;

/** A vertical axis; data is plotted against the left one, labels are drawn beside the chart. */
public class YAxis extends AxisBase {}
