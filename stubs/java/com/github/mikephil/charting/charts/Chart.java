// Stand-in for MPAndroidChart's Chart (stubs/): keeps the data, axis settings and selection, calls the selection listener, and draws plain bars or lines with the x labels from the axis's formatter (or the no-data text), which it also gives as its content description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private T data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        describe();
        invalidate();
    }

    /** What the chart shows, as a screen reader tells it: each x label with its value(s), the selected one marked *. */
    private void describe() {
        DataSet<?> set = data == null || data.getEntryCount() == 0 ? null : data.getDataSetByIndex(0);
        StringBuilder b = new StringBuilder(set == null ? noDataText : "");
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            b.append(i > 0 ? "  " : "").append(highlight != null && highlight.getX() == e.getX() ? "*" : "");
            b.append(xAxis.getValueFormatter().getFormattedValue(e.getX())).append(' ');
            float[] parts = e instanceof com.github.mikephil.charting.data.BarEntry ? ((com.github.mikephil.charting.data.BarEntry) e).getYVals() : null;
            if (parts == null) b.append(set.getValueFormatter().getFormattedValue(e.getY()));
            else for (int k = 0; k < parts.length; k++) b.append(k > 0 ? "+" : "").append(set.getValueFormatter().getFormattedValue(parts[k]));
        }
        setContentDescription(b);
    }

    public T getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the entry of the data set nearest x (as a tap on it would) and, if asked, tells the listener. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        DataSet<?> set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry entry = set == null ? null : set.getEntryForXValue(x);
        highlight = entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        describe();
        invalidate();
        // With no touch handling in this stub, this call is the only path to the listener, where
        // the library also calls it when a value is tapped.
        if (callListener && listener != null) {
            if (entry == null) listener.onNothingSelected(); else listener.onValueSelected(entry, highlight);
        }
    }

    /** Values appear at once; there is no animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        describe();
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    /**
     * Ignored here; the library fills the plot area with a grey grid background when this is
     * enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    protected abstract boolean drawsBars();

    protected float barWidth() {
        return 0.85f;
    }

    /**
     * Only bars or lines, value texts and x labels are drawn. The description, legend, y axis
     * labels and selection mark that the library draws never appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 11 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float left = 2 * textSize, right = getWidth() - 2 * textSize, top = 2 * textSize, bottom = getHeight() - 2 * textSize;
        float xSpan = xMax - xMin + (drawsBars() ? 1 : 0), ySpan = yMax - yMin;
        if (xSpan <= 0) xSpan = 1;
        if (ySpan <= 0) ySpan = 1;
        float unit = (right - left) / xSpan;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            DataSet<?> set = data.getDataSetByIndex(s);
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - xMin + (drawsBars() ? 0.5f : 0)) * unit;
                float py = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                paint.setColor(set.getColor(i));
                if (drawsBars()) {
                    canvas.drawRect(px - barWidth() * unit / 2, py, px + barWidth() * unit / 2, bottom, paint);
                } else {
                    if (i > 0) canvas.drawLine(lastX, lastY, px, py, paint);
                    canvas.drawCircle(px, py, 3, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px, py - textSize / 2, paint);
                }
                if (s == 0 && xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), px, getHeight() - textSize / 2, paint);
                }
                lastX = px;
                lastY = py;
            }
        }
    }
}
