/*
 * Describes one device entry in a scene set. Every property is nullable and defaults to null, so a
 * partial response still builds an instance.
 */
package com.elrivia.zysmartbulter.net.bean

data class UserSceneDeviceBean(
    var id: String? = null,
    var userId: String? = null,
    var sceneId: String? = null,
    var deviceId: String? = null,
    var deviceName: String? = null,
    var nodeId: String? = null,
    var applianceName: String? = null,
    var applianceUrl: String? = null,
    var roomName: String? = null,
    var modeType: Int? = null,
    var action: Int? = null,
    var createAt: Int? = null,
)
