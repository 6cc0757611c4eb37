/*
 * Calls getApi().getContactUs with the fixed argument "CONTACT_", so callers pass nothing and get
 * back a BaseData list of CommonValueBean.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.CommonValueBean

internal suspend fun getContactUsInfo(): BaseData<List<CommonValueBean>> = getApi().getContactUs("CONTACT_")
