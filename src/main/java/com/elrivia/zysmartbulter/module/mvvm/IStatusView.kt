/*
 * Contract for views showing loading, error and success states with messages.
 */
package com.elrivia.zysmartbulter.module.mvvm

interface IStatusView {
    fun showLoadingView(isShow: Boolean, msg: String? = null)
    fun showErrorView(errMsg: String)
    fun showSuccessView(msg: String)
}
