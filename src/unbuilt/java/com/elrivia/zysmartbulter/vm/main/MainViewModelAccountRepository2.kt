/*
 * A singleton factory function that builds a new AccountRepository on every call.
 */
package com.elrivia.zysmartbulter.vm.main

import com.elrivia.zysmartbulter.vm.account.AccountRepository

@Suppress("ClassName")
internal object MainViewModelAccountRepository2 : (() -> AccountRepository) {
    override fun invoke(): AccountRepository {
        return AccountRepository()
    }
}
