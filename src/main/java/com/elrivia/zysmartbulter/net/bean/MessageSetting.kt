/*
 * Holds a named message type with its switch state.
 */
package com.elrivia.zysmartbulter.net.bean

import java.io.Serializable

/**
 * Serializable; all three fields must be passed to the constructor.
 */
data class MessageSetting(
    var messageName: String,
    var messageType: Int,
    var switchState: Int
):Serializable
