package com.elrivia.zysmartbulter.net.bean

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class CustomRoomBean(
    var id: Long? = null,

    var presetRoomId: Long? = null,

    var userId: Long? = null,

    var roomName: String? = null
) : BaseBannerInfo {
    // Banner item without an image; the room name is shown as its title
    override fun getXBannerUrl(): Any? = null

    /**
     * Returns null when roomName is unset, so the banner item then has no title.
     */
    override fun getXBannerTitle(): String? = roomName
}
