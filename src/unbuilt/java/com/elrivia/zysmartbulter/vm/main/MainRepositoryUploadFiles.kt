/*
 * An extension on MainRepository that sends the multipart parts to the upload-files API and
 * returns its BaseData result directly, without executeRequest.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.api.FileBean
import okhttp3.MultipartBody

internal suspend fun MainRepository.uploadFiles(parts: ArrayList<MultipartBody.Part>): BaseData<List<FileBean>?>{
    return getApi().uploadFiles(parts)
}
