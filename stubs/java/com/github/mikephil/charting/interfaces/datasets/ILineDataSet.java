// Stand-in for MPAndroidChart's ILineDataSet (stubs/): the type of a line chart's series.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
