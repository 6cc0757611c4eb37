/*
 * Small date and time helpers on Calendar and SimpleDateFormat, all using the device's default
 * time zone and locale. They convert between epoch values, date strings and second counts. Each
 * helper stands alone and keeps no state between calls.
 */
package com.elrivia.zysmartbulter.util

import android.annotation.SuppressLint
import android.content.Context
import com.elrivia.zysmartbulter.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtil {

    companion object {
        fun isAm(): Boolean {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            // AM_PM is 0 before noon and 1 after, so this is true only in the morning hours.
            return calendar.get(Calendar.AM_PM) <= 0
        }

        /**
         * 将日期格式化
         *
         * @param time
         * @return
         */
        @SuppressLint("SimpleDateFormat")
        fun format(time: Int, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
            return if (time.toString().length > 10) { // 毫秒
                val simpleDateFormat = SimpleDateFormat(pattern)
                simpleDateFormat.format(time)
            } else {
                val simpleDateFormat = SimpleDateFormat(pattern)
                // The value is treated as seconds; for example 1700000000 is multiplied by 1000L
                // into milliseconds before formatting.
                simpleDateFormat.format(time * 1000L)
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun getDeltaTime(time: String): Int? {
            val df: SimpleDateFormat
            df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The input must match yyyy-MM-dd HH:mm:ss; anything else makes parse throw
            // ParseException.
            val simpleDateFormat = df.parse(time)
            simpleDateFormat?.let {
                val now = Date()
                if (now.after(it))
                    // A time at or before now yields 0; otherwise the result is the whole seconds
                    // remaining, with any fraction cut off.
                    return 0
                else {
                    return ((it.time - now.time) / 1000).toInt()
                }
            }
            return null
        }

        /**
         * 将秒格式化为HH时mm分ss秒格式
         *
         * @param delta
         * @param needFill 是否需要补零
         */
        fun getHHmmSS(delta: Int, needFill: Boolean = false): String {
            // The result keeps %s placeholders for the caller to fill with unit labels; for
            // example 3725 gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so "1%s2%s5%s", or
            // "01%s02%s05%s" with needFill. Hours do not wrap at 24.
            val hour = delta / 3600
            val min = delta / 60 % 60
            val sec = delta % 60

            return if (needFill) {
                "${fillZero(hour)}%s${fillZero(min)}%s${fillZero(sec)}%s"
            } else {
                "${hour}%s${min}%s${sec}%s"
            }
        }

        fun fillZero(number: Int): String {
            return if (number < 10)
                "0$number"
            else
                "$number"
        }

        fun getRepeatWeek(context: Context, flag: Int): String {
            var tmp = ""
            val weeks: Array<String> = context.resources.getStringArray(R.array.option_week)
            for (i in weeks.indices) {
                // Bit i of flag selects weeks[i]; for example flag 5 (binary 101) joins weeks[0]
                // and weeks[2] with no separator.
                tmp += if (((1 shl i) and flag) > 0)
                    weeks[i]
                else ""
            }
            return tmp
        }

        fun getDate(offset: Int): Date {
            val calendar: Calendar = Calendar.getInstance()
            val date = Date()
            calendar.setTime(date)
            // Moves today by offset days, negative for the past, and keeps the current time of
            // day.
            calendar.add(Calendar.DATE, offset)
            return calendar.getTime()
        }

        @Suppress("SameParameterValue")
        fun getFieldOfToday(field:Int):Int{
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(Date())
            // field is a Calendar constant, such as Calendar.DAY_OF_WEEK, read for the current
            // moment.
            return calendar.get(field)
        }
    }
}
