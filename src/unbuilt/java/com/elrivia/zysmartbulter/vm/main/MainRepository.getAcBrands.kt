/*
 * Suspends and returns the BaseData list of RemoteBrandBean from getApi().getAcBrands() unchanged,
 * so it must run inside a coroutine.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean

internal suspend fun getAcBrands(): BaseData<List<RemoteBrandBean>> = getApi().getAcBrands()
