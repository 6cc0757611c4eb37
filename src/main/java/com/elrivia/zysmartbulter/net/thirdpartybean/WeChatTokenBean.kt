package com.elrivia.zysmartbulter.net.thirdpartybean

/**
 * WeChat sns/oauth2/access_token answer.
 */
data class WeChatTokenBean(
    var access_token: String = "",
    var expires_in: Long? = null,
    var refresh_token: String? = null,
    var openid: String = "",
    var scope: String? = null,
    var unionid: String? = null
)
