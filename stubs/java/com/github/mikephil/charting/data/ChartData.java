// Stand-in for MPAndroidChart's ChartData (stubs/): the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    private final List<DataSet<?>> dataSets = new ArrayList<>();

    /**
     * Unlike MPAndroidChart, no minimum or maximum x and y are computed from the sets here.
     */
    protected ChartData(List<? extends DataSet<?>> sets) {
        dataSets.addAll(sets);
    }

    public DataSet<?> getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet<?> set : dataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueTextColor(int color) {
        for (DataSet<?> set : dataSets) set.setValueTextColor(color);
    }
}
