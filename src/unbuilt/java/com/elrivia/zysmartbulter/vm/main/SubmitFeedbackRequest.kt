/*
 * Passes a caller-built OkHttp RequestBody straight to api.submitFeedback and returns its
 * Boolean-wrapped result.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData

import okhttp3.RequestBody

suspend fun submitFeedbackRequest(body: RequestBody): BaseData<Boolean> {
    return api.submitFeedback(body)
}
