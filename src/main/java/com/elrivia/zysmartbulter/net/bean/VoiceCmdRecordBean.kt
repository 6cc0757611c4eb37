/*
 * Holds one voice command record. Only id is a var, and the Int fields default to 0.
 */
package com.elrivia.zysmartbulter.net.bean

data class VoiceCmdRecordBean(
    var id: String? = null,
    val userId: String? = null,
    val cmdStr: String? = null,
    val isTiming: Int = 0,
    val timingAt: Int = 0,
    val executeState: Int = 0,
    val createAt: Int = 0,
)
