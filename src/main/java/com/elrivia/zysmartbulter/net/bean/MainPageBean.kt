/*
 * Bundles counts, a token, version info, and banner and scene lists into one mutable holder.
 */
package com.elrivia.zysmartbulter.net.bean

/**
 * All properties are nullable and default to null.
 */
data class MainPageBean(
    var warningNum: Int? = null,
    var runningNum: Int? = null,
    var aliVoiceToken: String? = null,
    var appVersionInfo: AppVersionBean? = null,
    var bannerSet: List<HomeBannerBean>? = null,
    var sceneSet: List<SceneBean>? = null,
    var usedFenceNum: Int? = null
)
