/*
 * Base fragment that creates its view from createViewBinding in onCreateView and then, in
 * onViewCreated, calls initView followed by initData. The binding is stored for subclasses, with
 * isBindingInitialized to check whether onCreateView has run yet, and the context is kept from
 * onAttach.
 */
package com.elrivia.zysmartbulter.module.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elrivia.zysmartbulter.module.init.ICreate

/**
 * 继承该类，如果必须要在onCreateView方法中操作，请在super[横线]之后。
 */
abstract class BaseFragment<V : ViewBinding> : Fragment(),ICreate {
    private var ctx: Context? = null

    protected lateinit var mBinding: V

    /**
     * Takes no inflater or container, so the subclass inflates the binding itself, for example
     * from layoutInflater.
     */
    abstract fun createViewBinding(): V

    override fun initData() {
        super<ICreate>.initData()
    }

    override fun initView() {
        super<ICreate>.initView()
    }

    override fun initViewWithSaveInstanceState(savedInstanceState: Bundle?) {
        super<ICreate>.initViewWithSaveInstanceState(savedInstanceState)
    }

    /**
     * @return mBinding是否已初始化，在onCreateView初始化
     */
    protected val isBindingInitialized: Boolean get() = this::mBinding.isInitialized

    override fun loadData() {
        super<ICreate>.loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = createViewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun loadData(counter: Int) {
        super<ICreate>.loadData(counter)
    }

    protected val rootView: View
        get() = mBinding.root

    companion object Key {
        /**
         * Simple name of the companion class, which is Key.
         */
        val TAG: String = Key::class.java.simpleName
        const val DATA = "data"
        const val ID: String = "id"
    }
}
