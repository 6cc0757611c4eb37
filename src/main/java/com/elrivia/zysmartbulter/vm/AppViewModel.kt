/*
 * Opens the login screen from the application context and then clears the activities tracked by
 * BaseActivity; binding a third-party account does nothing here.
 */
package com.elrivia.zysmartbulter.vm

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.http.error.ThirdPartyData
import com.elrivia.zysmartbulter.module.mvvm.BaseViewModel
import com.elrivia.zysmartbulter.ui.user.login.LoginActivity

open class AppViewModel : BaseViewModel() {
    override fun toLogin() {
        App.getInstance().run {
            startActivity(
                Intent(this, LoginActivity::class.java).let {
                    if ((it as Any) !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    else it
                })
        }
        // Runs only after the login intent has been sent, so clearing the stack comes second.
        BaseActivity.Key.clearAllActivity()
    }

    override fun toBindAccount(data: ThirdPartyData?) {

    }
}
