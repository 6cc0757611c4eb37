/*
 * Fetches one page of voice command records of the given type, passing type, page and size
 * unchanged to api.getVoiceCmdRecordSet.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.VoiceCmdRecordBean

suspend fun getVoiceCmdRecordSetRequest(
    type: Int,
    page: Int,
    size: Int
): BaseData<BaseListWrapper<VoiceCmdRecordBean>> =
    api.getVoiceCmdRecordSet(type, page, size)
