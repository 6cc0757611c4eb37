package com.elrivia.zysmartbulter.net.bean

import com.elrivia.zysmartbulter.util.toImageUrl
import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * Home page banner; the image is the server file in fileInfo, shown by its full URL.
 */
data class HomeBannerBean(
    var id: Long? = null,
    var title: String? = null,
    var fileInfo: FileInfoBean? = null
) : BaseBannerInfo {
    override fun getXBannerUrl(): Any? = fileInfo?.filePath?.toImageUrl()

    override fun getXBannerTitle(): String? = title
}
