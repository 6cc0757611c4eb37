// Stand-in for MPAndroidChart's ColorTemplate (stubs/): ready-made colour sets for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {Color.rgb(66, 133, 244), Color.rgb(234, 67, 53),
            Color.rgb(251, 188, 5), Color.rgb(52, 168, 83), Color.rgb(171, 71, 188)};
}
