/*
 * Suspends and returns the BaseData<String> from getApi().getAliyunToken() unchanged.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData

internal suspend fun getAliyunToken(): BaseData<String> = getApi().getAliyunToken()
