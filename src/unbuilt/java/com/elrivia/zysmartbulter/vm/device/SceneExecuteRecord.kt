/*
 * Fetches one page of scene execution records from the shared api, wrapped as a list.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.SceneRecordBean

suspend fun sceneExecuteRecord(
    page: Int,
    pageSize: Int
): BaseData<BaseListWrapper<SceneRecordBean>> {
    // page and pageSize pass through unchecked.
    return api.sceneExecuteRecord(page, pageSize)
}
