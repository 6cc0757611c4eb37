/*
 * Loads user info from the shared api with no arguments and returns its wrapped result unchanged.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.UserInfoBean

suspend fun loadUserInfoRequest(): BaseData<UserInfoBean> =
    api.getUserInfo()
