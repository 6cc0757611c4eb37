/*
 * Binds timestamps, format-string resources and selection state onto TextViews from data-binding
 * layouts, with each adapter handing off to a plain formatter or a resource lookup. Timestamps
 * arrive in seconds and become milliseconds before they are formatted with the device's default
 * locale.
 */
package com.elrivia.zysmartbulter.util

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.getRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.setSpanColor

object FormatUtil {

    @JvmStatic
    @BindingAdapter("date")
    fun formatDate(tv: TextView, timeStamp: Long) {
        tv.text = formatDate(timeStamp)
    }



    @JvmStatic
    @BindingAdapter("date_full")
    fun formatDateFull(tv: TextView, timeStamp: Long) {
        tv.text = formatDateFull(timeStamp)
    }



    @JvmStatic
    @BindingAdapter("pattern", "value")
    fun formatText(tv: TextView, pattern: Int, value: String) {
        // pattern is a string resource id whose placeholder receives value, so a pattern "%s
        // items" with value "3" shows "3 items".
        val text = String.format(getRes().getString(pattern), value)
        tv.text = text
    }

    @JvmStatic
    @BindingAdapter("reply")
    fun reply(tv: TextView, content: String) {
        // The formatted reply, a blue color and the offsets 0 and 5 are all handed to setSpanColor
        // together.
        val replyText = String.format(getRes().getString(R.string.format_reply), content)

        tv.setSpanColor(
            replyText,
            getRes().getColor(R.color.color_text_blue_1890ff),
            0,
            5
        )
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setSelected(tv: TextView, isSelected: Boolean) {
        tv.isSelected = isSelected
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setText(tv: TextView, str: String?) {
        // Null or empty strings leave the view's current text in place.
        if (str?.length ?: 0 > 0) tv.text = str
    }

    // Timestamps are in seconds
    private fun getSecondsMillis(timeStamp: Long) = timeStamp * 1000L


    @JvmStatic
    fun formatDate(timeStamp: Long): String {
        // A zero timestamp yields an empty string; otherwise 86400 becomes 86,400,000 ms, which
        // prints as 1970-01-02 in a UTC time zone.
        return if (timeStamp == 0L) "" else SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date(getSecondsMillis(timeStamp)))
    }

    @JvmStatic
    fun formatDateFull(timeStamp: Long): String {
        return if (timeStamp == 0L) "" else SimpleDateFormat(
            "yyyy.MM.dd HH:mm:ss",
            Locale.getDefault()
        ).format(Date(getSecondsMillis(timeStamp)))
    }


}
