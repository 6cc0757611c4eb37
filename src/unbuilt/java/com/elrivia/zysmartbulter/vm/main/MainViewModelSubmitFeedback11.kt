/*
 * An extension on MainViewModel that passes the feedback fields straight to the repository's
 * submitFeedback and returns its result.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.api.FileBean

internal suspend fun MainViewModel.submitFeedback11(
    content: String,
    type: Int,
    fileBeans: List<FileBean>,
    contactWay: String
): BaseData<Boolean?> {
    return repository.submitFeedback(content, type, fileBeans, contactWay)
}
