package com.elrivia.zysmartbulter.net.bean

import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity

/**
 * One help-centre problem class, shown as a tab; id selects the class's problems.
 */
class HelpCenterTitleEntity(
    var id: String = "",
    var name: String? = null
) : BaseTabEntity() {
    override fun getTitle(): String = name ?: ""
}
