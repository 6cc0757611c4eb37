package com.elrivia.zysmartbulter.net.api

import com.elrivia.zysmartbulter.net.bean.FileInfoBean

/**
 * An uploaded file as the upload endpoints return it.
 */
typealias FileBean = FileInfoBean
