// Stand-in for the chart library's Description, written for this project from its callers.
package com.github.mikephil.charting.components;

/** The chart's description; it holds no text here, so only its switch and text settings. */
public class Description extends ComponentBase {}
