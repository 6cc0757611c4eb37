/*
 * Inflates the help-centre detail layout through its generated binding and sets a bean parsed from
 * JSON. It then checks the title and the formatted date in the two text views.
 */
package com.elrivia.zysmartbulter

import android.view.LayoutInflater
import com.elrivia.zysmartbulter.databinding.ActivityHelpCenterDetailBinding
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

/** A data-binding layout inflated through its binding class shows the bound values. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun helpCenterDetailShowsTitleAndDate() {
        // UTC fixes the calendar day. 1700000000 seconds is 2023-11-14 22:13:20 UTC, which is
        // already 15 November in zones two hours or more ahead.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val binding = ActivityHelpCenterDetailBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.setHelpCenterDetail(
            Gson().fromJson("""{"title":"如何添加设备","createTime":1700000000}""", HelpCenterDetailBean::class.java)
        )
        // Forces the pending bindings into the views now, so the asserts can read the values.
        binding.executePendingBindings()
        assertEquals("如何添加设备", binding.tvTitle.text.toString())
        assertEquals("2023-11-14", binding.tvCreateTime.text.toString())
    }
}
