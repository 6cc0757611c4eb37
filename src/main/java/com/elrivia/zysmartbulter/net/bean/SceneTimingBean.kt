/*
 * Every field is nullable, mutable and defaults to null; taskDate and taskTime are kept as
 * unparsed strings.
 */
package com.elrivia.zysmartbulter.net.bean

data class SceneTimingBean(
    var id: Long? = null,
    var sceneId: Long? = null,
    var sceneName: String? = null,
    var isWorking: Int? = null,
    var taskRepeat: Int? = null,
    var taskDate: String? = null,
    var taskTime: String? = null
)
