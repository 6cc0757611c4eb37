package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.common.api

//检查更新
suspend fun checkAppUpdate() =
    api.checkAppVersion(
        0, 1001015
    )
