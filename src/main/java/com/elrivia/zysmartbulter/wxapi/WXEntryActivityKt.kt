/*
 * Empty marker class posted on WeChat login success, plus a file-private tag.
 */
package com.elrivia.zysmartbulter.wxapi

private const val TAG_ = "wx_act"
class WeChatLoginSuccess
