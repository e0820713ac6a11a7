// Stand-in for the chart library's LineData, written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.Arrays;
import java.util.List;

/** The data sets a LineChart shows. */
public class LineData {
    private final List<ILineDataSet> dataSets;

    /**
     * The list is fixed-size, while MPAndroidChart copies the sets into an ArrayList.
     */
    public LineData(ILineDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }
    public List<ILineDataSet> getDataSets() { return dataSets; }
}
