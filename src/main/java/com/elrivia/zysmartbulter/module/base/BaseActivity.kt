/*
 * Common base for activities: onCreate applies the immersive status bar, registers the
 * activity-result launcher, forces portrait, records the activity in a shared list, sets the view
 * binding as content and then calls initViewWithSaveInstanceState, initView and initData in that
 * order. The static activity list lets any screen finish every tracked activity or unwind back to
 * MainActivity. A main-thread Handler drives a timed loading dialog, and getResources resets the
 * font scale to default so the system font size does not change app text.
 */
package com.elrivia.zysmartbulter.module.base

import com.elrivia.zysmartbulter.util.ToastUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.drake.statusbar.immersive
import com.elrivia.zysmartbulter.module.http.TokenUtil
import com.elrivia.zysmartbulter.module.init.ICreate
import com.elrivia.zysmartbulter.module.util.TvTimeCounter
import com.elrivia.zysmartbulter.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

/**
 * 凡是无界面继承于这里应该慎重，不然会导致子控件无法正常使用通用方法
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity(),ICreate {

    /**
     * Set in onCreate only when createViewBinding returns non-null; a subclass that returns null
     * must set its own content view and must not read mBinding.
     */
    lateinit var mBinding: V
        protected set

    /**
     * Registered in onCreate, before the activity is started, as the result API requires; results
     * are handed to onActivityContractResult.
     */
    var launcher: ActivityResultLauncher<Intent>?=null

    /**
     * 记录页面请求码，用以页面调用后返回类型
     */
    protected val resultCode: Int by lazy {
        // Read once from the launching intent's RESULT_CODE extra, and -1 when the extra is
        // absent.
        intent.getIntExtra(RESULT_CODE, -1)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setOrientation() {
        // Portrait is requested only when the current orientation differs from it.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun back2MainPage() {
        // Walks from the most recently added activity backwards, finishing each one until
        // MainActivity is reached; if MainActivity is not in the list, every tracked activity is
        // finished.
        for (act in activities.reversed()) {
            if (act is MainActivity) {
                break
            }
            act.finish()
        }
    }

    fun clearDelayLoading() {
        // Removes every pending callback on this handler, not only the loading timeout.
        handler.removeCallbacksAndMessages(null)
        LoadingDialog.cancelDialogForLoading()
    }

    abstract fun createViewBinding(): V?

    protected open val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 60000 ms in total with a 1000 ms step.
     */
    protected fun createCommonTvTimeCounter(tv: TextView): TvTimeCounter = TvTimeCounter(tv, 60000, 1000)

    /**
     * First child of the content frame, which is the root of the layout passed to setContentView.
     */
    val rootView: View get() = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    /**
     * 系统字体缩放不为1时，恢复默认配置，使本app字体不随系统字体大小变化。
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration

        // Example: with a system font scale of 1.3, a default configuration with scale 1 is used
        // instead, so text is sized as at scale 1.
        return if (configuration.fontScale != 1f) {
            val newConfiguration = Configuration()
            newConfiguration.setToDefaults()
            // From API 25 a new context carries the default configuration; older versions update
            // the shared resources in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                createConfigurationContext(newConfiguration).resources
            } else {
                resources.updateConfiguration(newConfiguration, resources.displayMetrics)
                resources
            }
        } else {
            resources
        }
    }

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
     * Read in both onCreate and onDestroy, so it must return the same value each time for register
     * and unregister to match.
     */
    protected open fun isNeedEventBus(): Boolean {
        return false
    }

    protected fun logout() {
        // Finishes every tracked activity, then clears the stored token.
        Key.clearAllActivity()
        TokenUtil.clearToken()
    }

    override fun loadData() {
        super<ICreate>.loadData()
    }

    /**
     * 获取通过[launcher]启动的页面返回的结果
     */
    open fun onActivityContractResult(result: ActivityResult?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        immersive(-1, true)
        super.onCreate(savedInstanceState)
        launcher= registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result:ActivityResult->
            onActivityContractResult(result)
        }
        setOrientation()
        // Added before the binding and init hooks run and removed in onDestroy, so the list holds
        // each activity between those two points.
        activities.add(this)
        createViewBinding()?.run {
            mBinding = this
            setContentView(root)
        }
        // The init hooks run only after the content view has been set.
        initViewWithSaveInstanceState(savedInstanceState)
        initView()
        initData()
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
        handler.removeCallbacksAndMessages(null)
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 如果time时间后，仍在等待，则显示timeOutMsg，并恢复状态
     */
    open fun setDelayedLoading(
        time: Long,
        timeOutMsg: String,
        loadingText: String? = null,
        action: (() -> Unit)? = null
    ) {
        // If the dialog is dismissed before the time passes, the dismiss listener removes the
        // pending timeout so it does not fire.
        LoadingDialog.showDialogForLoading(this, loadingText, false)
            .setOnDismissListener { handler.removeCallbacksAndMessages(null) }
        // On timeout the optional action runs first, then the message toast is shown, then the
        // dialog is closed.
        handler.postDelayed({
            action?.invoke()
            ToastUtil.showToast(timeOutMsg)
            LoadingDialog.cancelDialogForLoading()
        }, time)
    }

    override fun loadData(counter: Int) {
        super<ICreate>.loadData(counter)
    }

    companion object Key {
        const val TAG = "common_tag"

        /**
         * 存储Activity返回启动值
         */
        const val RESULT_CODE = "resultCode"

        /**
         * 常用数据传递标示
         */
        const val ID = "id"
        const val DATA = "data"
        const val MODE = "mode"

        /**
         * Holds the live activities in creation order; entries are added in onCreate and removed
         * in onDestroy.
         */
        private val activities: ArrayList<Activity> = arrayListOf()

        @JvmStatic
        fun clearAllActivity() {
            // finish does not remove entries here; each activity removes itself in its own
            // onDestroy.
            activities.forEach {
                it.finish()
            }
        }

    }
}
