/*
 * Lists the scene timings, shows a live clock and lets the user switch timings on or off or open
 * one for editing. onResume loads the list from the view model and starts the clock; the observers
 * set in initData fill the adapter. A switch tap changes the bean's isWorking value before the
 * request, so a true boolResult only needs a redraw, while a false one reloads the list. onPause
 * and onDestroy stop the clock again.
 */
package com.elrivia.zysmartbulter.ui.scene

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.text.format.DateFormat
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySceneTimingSetBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import java.util.ArrayList
import java.util.Date

class SceneTimingSetActivity : BaseMVVMActivity<ActivitySceneTimingSetBinding, DeviceViewModel>() {

    private val mAdapter by lazy { SceneTimingAdapter(baseContext) }

    private var animator: ValueAnimator? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initAnimation() {
        // Cancels any earlier animator so repeated resumes never run two at once.
        animator?.cancel()
        animator = null
        mBinding.clockCv.start2()

        // The 0 to 1 values are ignored; the animator only serves as a per-frame tick that
        // rewrites the time text, restarting every 2500 ms without end.
        animator = ValueAnimator.ofInt(0, 1)
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 2500
        animator?.addUpdateListener {
            mBinding.timeTv.text = DateFormat.format( "HH:mm:ss", Date())
        }
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.start()
    }

    override fun createViewBinding(): ActivitySceneTimingSetBinding {
        return ActivitySceneTimingSetBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.sceneTimingSetResult.observe(this) {
            // A null list is shown as an empty one.
            mAdapter.refreshAdapter(it ?: ArrayList())
        }
        mViewModel.boolResult.observe(this) {
            // A false result fetches the list again so it shows the server's state; a true one
            // redraws it with the isWorking value already changed.
            if (it) {
                mAdapter.notifyDataSetChanged()
            } else {
                mViewModel.getSceneTimingSet()
            }
        }
    }

    override fun initView() {
        mBinding.topToolbar.backBtn.setOnClickListener { finish() }
        mBinding.topToolbar.titleTv.text = getString(R.string.text_timing_list)
        mBinding.topToolbar.titleTv.visibility = View.VISIBLE

        mBinding.dayHalfTv.text =
            if (DateUtil.isAm()) {
                getString(R.string.text_morning)
            } else {
                getString(R.string.text_afternoon)
            }

        mBinding.recyclerRv.layoutManager = LinearLayoutManager(baseContext)
        mBinding.recyclerRv.adapter = mAdapter

        mBinding.recyclerRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 10 dp on each side of every row, so neighbouring rows end up 20 dp apart, 10
                // below one plus 10 above the next.
                val padding = DimensionUtil.dpToPx(baseContext, 10f)
                outRect.set(padding, padding, padding, padding)
            }
        })

        mAdapter.listener = object : SceneTimingAdapter.ItemTapListener{
            override fun checkDetail(position: Int, itemData: SceneTimingBean) {
                // Stores the tapped timing via MMKVUtil before opening SceneTimingActivity; the
                // add button opens the same screen without storing one.
                MMKVUtil.saveSceneTiming(itemData)
                val intent = Intent(this@SceneTimingSetActivity, SceneTimingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@SceneTimingSetActivity.startActivity(intent)
            }

            override fun switch_(position: Int, isOpen: Boolean) {
                val itemData = mAdapter.getItemDataByPosition(position)
                // Changes the bean in place, so a later redraw shows the new state.
                itemData.isWorking = if (isOpen) 1 else 0
                val taskRepeat = itemData.taskRepeat
                if (taskRepeat == null || taskRepeat <= 0) {   //仅执行一次/不重复
                    // The date and time strings are joined with a space before
                    // DateUtil.getDeltaTime is called.
                    val deltaTime = DateUtil.getDeltaTime(itemData.taskDate + " " + itemData.taskTime)
                    if (deltaTime == null || deltaTime <= 0) { //仅执行一次/不重复且时间无效或过期
                        ToastUtil.show(getString(R.string.msg_task_invalid))
                        // Turns the bean off again and redraws so the switch flips back; no
                        // request is sent.
                        itemData.isWorking = 0
                        mAdapter.notifyDataSetChanged()
                        return
                    }
                }
                // id and isWorking must be non-null here; the result comes back through
                // boolResult.
                mViewModel.startOrStopSceneTiming(itemData.id!!, itemData.isWorking!!)
            }

        }

        mBinding.addFab.setOnClickListener {
            val intent = Intent(this, SceneTimingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Releases the same resources as onPause, then hands over to the base class.
     */
    override fun onDestroy() {
        mAdapter.stopThread()
        animator?.cancel()
        animator = null
        mBinding.clockCv.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the clock while hidden; onResume restarts it and reloads the list.
        mAdapter.stopThread()
        animator?.cancel()
        animator = null
        mBinding.clockCv.stop()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getSceneTimingSet()
        initAnimation()
    }
}
