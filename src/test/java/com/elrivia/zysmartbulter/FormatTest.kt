/*
 * Pins the output of the date, duration and file-size helpers that screens display, under a fixed
 * time zone and locale.
 */
package com.elrivia.zysmartbulter

import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.FormatUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/** The formatting in util/ that the screens show. */
class FormatTest {
    @Test
    fun datesAreReadAsSecondsAndZeroIsEmpty() {
        // Sets the default zone for the rest of the JVM, so the formatted day and time do not
        // depend on the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertEquals("2023-11-14", FormatUtil.formatDate(1700000000L))
        assertEquals("2023.11.14 22:13:20", FormatUtil.formatDateFull(1700000000L))
        assertEquals("", FormatUtil.formatDate(0L))
        assertEquals("2023-11-14 22:13:20", DateUtil.format(1700000000))
    }

    @Test
    fun durationsKeepThreeUnitPlaceholders() {
        // 3725 s = 3600 + 120 + 5, which is 1 h 2 min 5 s. Each %s is left for a unit text to be
        // filled in later. With true, each field is padded to two digits.
        assertEquals("1%s2%s5%s", DateUtil.getHHmmSS(3725))
        assertEquals("01%s02%s05%s", DateUtil.getHHmmSS(3725, true))
        assertEquals("10", DateUtil.fillZero(10))
    }

    @Test
    fun fileSizesStepByPowersOf1024() {
        // A US locale makes the decimal separator a dot. Values below 1024 stay in bytes, and 1536
        // / 1024 gives 1.50 KB.
        Locale.setDefault(Locale.US)
        assertEquals("1023.00B", CommUtil.getFileSize(1023))
        assertEquals("1.50KB", CommUtil.getFileSize(1536))
        assertEquals("2.00MB", CommUtil.getFileSize(2L * 1048576))
        assertEquals("3.00GB", CommUtil.getFileSize(3L * 1073741824))
    }
}
