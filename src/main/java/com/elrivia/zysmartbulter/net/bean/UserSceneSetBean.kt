/*
 * Pairs a note with a list of scene device entries; either may be null.
 */
package com.elrivia.zysmartbulter.net.bean

data class UserSceneSetBean(
    var note: String? = null,
    var sceneSet: List<UserSceneDeviceBean>? = null,
)
