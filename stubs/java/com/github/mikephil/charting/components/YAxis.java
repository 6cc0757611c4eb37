// Stand-in for MPAndroidChart's YAxis (stubs/): a vertical axis and the room it leaves above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    /** Percent of the value range left free above the highest value. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
