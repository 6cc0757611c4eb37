/*
 * Lets the user choose which devices belong to a scene and whether each one is switched on or off,
 * then sends the changes to the view model. On start it observes the bound-device list and marks a
 * device as selected when the scene-device set stored through MMKVUtil already holds an entry for
 * this scene and node. It then hands the list to a two-column grid adapter. Both the initial load
 * and the adapter's listener keep the save button enabled only while something is selected. Saving
 * builds a change list against the stored set, and a true boolResult closes the screen.
 */
package com.elrivia.zysmartbulter.ui.scene

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySceneAddBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.net.bean.UserSceneDeviceBean
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.GridSpacingItemDecoration

class SceneAddActivity : BaseMVVMActivity<ActivitySceneAddBinding, DeviceViewModel>() {

    /**
     * Defaults to 0 when the extra is missing. It is the scene half of every "sceneId_nodeId" key
     * and is also sent as "type".
     */
    private val id by lazy { intent.getLongExtra("id", 0) }
    private val sort by lazy { intent.getIntExtra("sort", 0) }
    private val mAdapter by lazy { SceneAddAdapter(baseContext) }

    override fun initData() {
        mViewModel.apply {

            userBoundDeviceSetResult.observe(this@SceneAddActivity) {
                if (!it.records.isNullOrEmpty()) {
                    // Stored entries are keyed by "sceneId_nodeId", so a single lookup shows
                    // whether a device is already in this scene. A later entry with the same key
                    // overwrites an earlier one.
                    val deviceSet = MMKVUtil.getUserSceneDeviceSet()
                    val mMap = mutableMapOf<String, UserSceneDeviceBean>()
                    if (!deviceSet.isNullOrEmpty()) {
                        deviceSet.forEach { bean ->
                            mMap["${bean.sceneId}_${bean.nodeId}"] = bean
                        }
                    }

                    it.records.forEach { data ->
                        val value = mMap["${id}_${data.id}"]
                        data.isSelect = (value != null)
                        // A stored action wins, and a value above 0 means on. With no stored entry
                        // the switch starts on unless sort is 1: sort 1 gives false, sort 0 gives
                        // true.
                        data.action = value?.action?.let { action -> action > 0 } ?: (sort != 1)
                    }
                    checkButtonEnable(it.records)
                    mAdapter.refreshAdapter(it.records)
                } else {
                    // An empty or null record list clears the grid and leaves the save button's
                    // state unchanged.
                    mAdapter.refreshAdapter(emptyList())
                }
            }

            boolResult.observe(this@SceneAddActivity) {
                if (it) {
                    finish()
                }
            }

            // Starts the load whose result the first observer above handles.
            getUserBoundDeviceList()
        }
    }

    override fun initView() {
        mBinding.navBar.tvTitle.text = getString(R.string.text_add_device)
        mBinding.navBar.tvTitle.visibility = View.VISIBLE
        mBinding.navBar.ivBack.setOnClickListener {
            finish()
        }

        mBinding.containerList.adapter = mAdapter
        mBinding.containerList.layoutManager = GridLayoutManager(baseContext, 2)
        mBinding.containerList.addItemDecoration(
            GridSpacingItemDecoration(2, DimensionUtil.dp2px(baseContext, 5f), true)
        )
        // The callback's position and checked state are ignored, and the whole list is re-checked
        // on every change.
        mAdapter.listener = { _, _ ->
            checkButtonEnable(mAdapter.dataList)
        }

        mBinding.saveText.setOnClickListener {
            val selectList = mAdapter.dataList.filter { bean ->
                bean.isSelect
            }
            // With no selection a toast asks the user to choose, and no request is made.
            if (selectList.isNullOrEmpty()) {
                ToastUtil.show(getString(R.string.msg_choice_option, getString(R.string.text_add_device)))
                return@setOnClickListener
            }
            val params = mutableMapOf<String, Any>()
            params["type"] = id
            val deviceSet = mutableListOf<Any>()
            val userSceneDeviceSet = MMKVUtil.getUserSceneDeviceSet()
            // status: 0 = newly added, 2 = already in the scene, 1 = no longer selected
            if (userSceneDeviceSet.isNullOrEmpty()) {
                // When nothing is stored, every selected device is sent as new with status 0.
                selectList.forEach { bean ->
                    val deviceSetChild = mutableMapOf<String, Any?>()
                    deviceSetChild["status"] = 0
                    deviceSetChild["nodeId"] = bean.id
                    // true becomes 1, while false or null becomes 0.
                    deviceSetChild["action"] = if (bean.action == true) 1 else 0
                    deviceSet.add(deviceSetChild)
                }
            } else {
                // Only the keys of this map are used below, to decide whether a selected device is
                // already stored.
                val deviceMap = mutableMapOf<String, String>()
                userSceneDeviceSet.forEach { bean ->
                    deviceMap["${bean.sceneId}_${bean.nodeId}"] = bean.id!!
                }

                val mMap = mutableMapOf<String, Int>()
                selectList.forEach { bean ->
                    val deviceSetChild = mutableMapOf<String, Any?>()
                    val key = "${id}_${bean.id}"
                    val action = if (bean.action == true) 1 else 0
                    // For example, with scene 5 and node 12, a stored key "5_12" gives status 2
                    // and no stored key gives status 0.
                    deviceSetChild["status"] = if (deviceMap.containsKey(key)) 2 else 0
                    deviceSetChild["nodeId"] = bean.id
                    deviceSetChild["action"] = action
                    deviceSet.add(deviceSetChild)
                    // Records the keys of the selected devices, so the next loop can find stored
                    // entries that were left unselected.
                    mMap[key] = action
                }

                //存在一个重置操作
                userSceneDeviceSet.forEach { bean ->
                    if (!mMap.containsKey("${bean.sceneId}_${bean.nodeId}")) {
                        // A stored entry whose key is not among the selected ones is sent with
                        // status 1 and only its nodeId, with no action.
                        val deviceSetChild = mutableMapOf<String, Any>()
                        deviceSetChild["status"] = 1
                        deviceSetChild["nodeId"] = bean.nodeId!!
                        deviceSet.add(deviceSetChild)
                    }
                }
            }
            params["deviceSet"] = deviceSet
            // The outcome comes back through boolResult. A true value closes the screen and false
            // leaves it open.
            mViewModel.addUserSceneDevice(params)
        }
    }

    /**
     * An empty list or a list with no selected bean disables save.
     */
    private fun checkButtonEnable(beanSet: List<ControllableDeviceBean>) {
        val selectList = beanSet.filter {
            it.isSelect
        }
        mBinding.saveText.isEnabled = selectList.isNotEmpty()
    }

    override fun createViewBinding(): ActivitySceneAddBinding {
        return ActivitySceneAddBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The id and sort travel as intent extras and are read lazily by the fields above.
         */
        fun addDevice(context: Context, id: Long, sort: Int) {
            context.startActivity(Intent(context, SceneAddActivity::class.java).apply {
                putExtra("id", id)
                putExtra("sort", sort)
            })
        }
    }

}
