package com.elrivia.zysmartbulter.module.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.module.base.BaseActivity
import com.elrivia.zysmartbulter.module.base.LoadingDialog
import com.elrivia.zysmartbulter.util.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * Activity with a view model of the class given as type argument VM. The view model is made, and
 * its loading, error and success channels are observed, before BaseActivity.onCreate runs
 * initView and initData.
 */
abstract class BaseMVVMActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity<V>(), IStatusView {

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        mViewModel.loadingLiveData.observe(this) { showLoadingView(it.show, it.msg) }
        mViewModel.errorLiveData.observe(this) { showErrorView(it ?: "") }
        mViewModel.successLiveData.observe(this) { showSuccessView(it ?: "") }
        super.onCreate(savedInstanceState)
    }

    override fun showLoadingView(isShow: Boolean, msg: String?) {
        if (isShow) LoadingDialog.showDialogForLoading(this, msg, false)
        else LoadingDialog.cancelDialogForLoading()
    }

    override fun showErrorView(errMsg: String) {
        ToastUtil.showToast(errMsg)
    }

    override fun showSuccessView(msg: String) {
        ToastUtil.showToast(msg)
    }

    companion object {
        /**
         * The first BaseViewModel class among the type arguments of the nearest generic superclass
         * of cls that has one.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <VM> viewModelClass(cls: Class<*>): Class<VM> {
            var c: Class<*>? = cls
            while (c != null) {
                val type = c.genericSuperclass
                if (type is ParameterizedType) {
                    type.actualTypeArguments.forEach {
                        if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) return it as Class<VM>
                    }
                }
                c = c.superclass
            }
            throw IllegalStateException("no view model type argument on $cls")
        }
    }
}
