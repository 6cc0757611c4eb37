/*
 * A singleton factory function that returns a new, empty SingleLiveData<Boolean?> on each call.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData

@Suppress("ClassName")
internal object MainViewModelMarkMsgResult2 : (() -> SingleLiveData<Boolean?>) {
    override fun invoke(): SingleLiveData<Boolean?> {
        return SingleLiveData()
    }
}
