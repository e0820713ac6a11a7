// Stand-in for the chart library's ILineDataSet, written for this project from its callers.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set a LineData can hold; LineChart draws the LineDataSets among them. */
public interface ILineDataSet {}
