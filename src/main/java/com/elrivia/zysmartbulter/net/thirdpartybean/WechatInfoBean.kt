package com.elrivia.zysmartbulter.net.thirdpartybean

/**
 * WeChat sns/userinfo answer.
 */
data class WechatInfoBean(
    var openid: String = "",
    var nickname: String = "",
    var sex: Int? = null,
    var headimgurl: String = "",
    var unionid: String? = null
)
