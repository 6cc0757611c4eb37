package com.elrivia.zysmartbulter.net.bean

/**
 * One demo video: its title and the stored video file.
 */
data class VideoListBean(
    var id: String? = null,
    var title: String = "",
    var video: FileInfoBean = FileInfoBean()
)
