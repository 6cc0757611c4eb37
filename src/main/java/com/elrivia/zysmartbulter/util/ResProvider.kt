/*
 * Looks up a feedback type label by position in the feedback_type string array; an index outside
 * the array throws.
 */
package com.elrivia.zysmartbulter.util

import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R

object ResProvider {

    @JvmStatic
    fun getFeedbackType(index: Int): String = App
        .getInstance()
        .resources
        .getStringArray(R.array.feedback_type)[index]
}
