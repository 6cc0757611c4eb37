/*
 * Every property has a default, so it can be built with no arguments; only id and sceneId can be
 * reassigned.
 */
package com.elrivia.zysmartbulter.net.bean

data class SceneRecordBean(
    var id: String?=null,
    var sceneId: String?=null,
    val name: String?=null,
    val deviceCount: Int=0,
    val status: Int=0,
    val timingAt: Int=0,
    val createAt: Int=0
)
