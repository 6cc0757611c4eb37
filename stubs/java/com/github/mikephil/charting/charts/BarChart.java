// Stand-in for MPAndroidChart's BarChart (stubs/): a chart of bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No bar shadow is drawn here whatever the flag, unlike the library.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    /** Bars already fill their x slots here. */
    public void setFitBars(boolean enabled) {
    }

    @Override
    protected boolean drawsBars() {
        return true;
    }

    @Override
    protected float barWidth() {
        return getData() == null ? super.barWidth() : getData().getBarWidth();
    }
}
