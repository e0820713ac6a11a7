// Stand-in for the chart library's Legend, written for this project from its callers.
package com.github.mikephil.charting.components;

/** The legend: a colour box and the label of each data set, drawn under the chart when enabled. */
public class Legend extends ComponentBase {}
