package com.elrivia.zysmartbulter.net.thirdpartybean

/**
 * QQ user/get_user_info answer.
 */
data class QQInfoBean(
    var ret: Int? = null,
    var msg: String? = null,
    var nickname: String = "",
    var gender: String? = null,
    var figureurl_qq: String = ""
)
