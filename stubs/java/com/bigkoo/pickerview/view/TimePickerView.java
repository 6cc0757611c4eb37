// Stand-in for pickerview's TimePickerView (stubs/): a bottom dialog with a wheel per shown column (year … second) between cancel and confirm; confirm reports the picked date within the range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private final Calendar picked;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        // This stub always shows the picker in a Dialog pinned to the bottom, while the library,
        // unless isDialog is set, adds its view to the activity's decor view instead.
        dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(v -> {
            // This stub passes the confirm button as the view, while the library passes the view
            // given to show(View), which this stub's show cannot take.
            if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(pickedDate().getTime(), v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setOnItemSelectedListener(index -> fillDays());
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        int start = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int end = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        fill(0, start, end);
        fill(1, 1, 12);
        fillDays();
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    /** Puts first..last on column i's wheel, keeping the selected value where it still fits. */
    private void fill(int i, int first, int last) {
        if (wheels[i] == null) return;
        int value = wheels[i].getAdapter() == null ? picked.get(FIELDS[i]) + (i == 1 ? 1 : 0)
                : firstValue[i] + wheels[i].getCurrentItem();
        List<String> items = new ArrayList<>();
        for (int v = first; v <= last; v++) items.add(String.valueOf(v));
        firstValue[i] = first;
        wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[i].setCurrentItem(Math.max(0, Math.min(value, last) - first));
    }

    private void fillDays() {
        Calendar month = pickedDate();
        month.set(Calendar.DAY_OF_MONTH, 1);
        fill(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels' values over the starting date, held within the range. */
    private Calendar pickedDate() {
        Calendar c = (Calendar) picked.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || wheels[i].getAdapter() == null) continue;
            int value = firstValue[i] + wheels[i].getCurrentItem() - (i == 1 ? 1 : 0);
            if (i == 2) value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], value);
        }
        if (wheels[2] == null) c.set(Calendar.DAY_OF_MONTH, Math.min(picked.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        return c;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
