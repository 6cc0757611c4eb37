/*
 * Fragment base that makes its view model once, links the model's loading, error and success
 * LiveData to the IStatusView methods, and then lets BaseFragment build the view. The class of VM
 * is read from the subclass's type arguments by BaseMVVMActivity.viewModelClass. Loading shows a
 * dialog on the host activity, and messages are shown as toasts.
 */
package com.elrivia.zysmartbulter.module.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.module.base.BaseFragment
import com.elrivia.zysmartbulter.module.base.LoadingDialog
import com.elrivia.zysmartbulter.util.ToastUtil

/**
 * Fragment with its own view model of the class given as type argument VM, made in onCreateView,
 * before BaseFragment runs initView and initData.
 */
abstract class BaseMvvMFragment<V : ViewBinding, VM : BaseViewModel> : BaseFragment<V>(), IStatusView {

    lateinit var mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again when the view is rebuilt; the guard keeps one model and stops
        // the observers from being added a second time.
        if (!this::mViewModel.isInitialized) {
            mViewModel = ViewModelProvider(this).get(BaseMVVMActivity.viewModelClass(javaClass))
            // Observers follow the fragment's own lifecycle, not the view's, so they outlive view
            // rebuilds; a null error or success text becomes an empty string.
            mViewModel.loadingLiveData.observe(this) { showLoadingView(it.show, it.msg) }
            mViewModel.errorLiveData.observe(this) { showErrorView(it ?: "") }
            mViewModel.successLiveData.observe(this) { showSuccessView(it ?: "") }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun showLoadingView(isShow: Boolean, msg: String?) {
        // When there is no host activity, both showing and hiding the dialog are skipped.
        val activity = activity ?: return
        if (isShow) LoadingDialog.showDialogForLoading(activity, msg, false)
        else LoadingDialog.cancelDialogForLoading()
    }

    override fun showErrorView(errMsg: String) {
        ToastUtil.showToast(errMsg)
    }

    override fun showSuccessView(msg: String) {
        ToastUtil.showToast(msg)
    }
}
