/*
 * Data class holding one app version record; equality and copy cover all eleven fields.
 */
package com.elrivia.zysmartbulter.net.bean

/**
 * Only needUpdate has a default (false); each nullable field must still be passed, even as null.
 */
data class AppVersionBean(
    var needUpdate:Boolean = false,
    var appType: Int?,

    var updateType: Int?,

    var versionName: String?,

    var versionCode: String?,

    var compulsoryUp: Int?,

    var upNotes: String?,

    var upHeSize: Long?,

    var md5String: String?,

    var fileName: String?,
    var url: String?
)
