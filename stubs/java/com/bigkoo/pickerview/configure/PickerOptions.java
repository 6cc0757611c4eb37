// Stand-in for pickerview's PickerOptions (stubs/): the settings a TimePickerBuilder hands to its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Columns shown: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * These are fixed English texts here, whereas the library leaves both button texts null and
     * uses its own string resources.
     */
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "OK";
    public int textColorCancel = Color.GRAY;
    public int textColorConfirm = Color.BLUE;
    public int bgColorWheel = Color.WHITE;
    public int textColorOut = Color.GRAY;
    public int textColorCenter = Color.BLACK;
    public int dividerColor = Color.LTGRAY;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;
    public int textSizeContent = 18;
}
