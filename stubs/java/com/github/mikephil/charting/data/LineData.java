// Stand-in for MPAndroidChart's LineData (stubs/): line series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData extends ChartData {
    public LineData(ILineDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(sets(dataSets));
    }

    private static List<DataSet<?>> sets(List<ILineDataSet> dataSets) {
        List<DataSet<?>> sets = new ArrayList<>();
        // Each set must also be a DataSet here, or this cast throws.
        for (ILineDataSet set : dataSets) sets.add((DataSet<?>) set);
        return sets;
    }
}
