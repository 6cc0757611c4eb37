/*
 * Shows the user's scenes as tabs and, for the selected tab, the devices in that scene, using
 * DeviceViewModel for every load and change. onResume calls getUserSceneSet, whose result rebuilds
 * the tabs and then loads the selected scene through userScene; that result fills the adapter and
 * the tips text. A new scene refetches the whole set, and a true boolResult reloads the current
 * scene. The observers, the tab listener, the popup menu and the add button all find the selected
 * scene through the shared tabIndex and sceneSet.
 */
package com.elrivia.zysmartbulter.ui.scene

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySceneBinding
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import com.elrivia.zysmartbulter.widget.popup.showCustomInputDialog

class SceneActivity : BaseMVVMActivity<ActivitySceneBinding, DeviceViewModel>() {

    /**
     * Position of the selected tab in sceneSet; the tab listener updates it, and it is kept when
     * the scene set is reloaded, so the same tab is reselected.
     */
    var tabIndex = 0
    /**
     * Latest list from sceneSetResult; until it arrives, every lookup falls back to id 0 through
     * the elvis defaults.
     */
    var sceneSet: List<SceneBean>? = null

    /**
     * Created on first use in initView; the adapter is given this activity so it can read string
     * resources.
     */
    private val mAdapter by lazy { SceneDeviceAdapter(this, baseContext) }

    override fun initData() {

        // The result carries both the note for the tips text and the device list; a null list is
        // replaced by an empty one, which clears the rows.
        mViewModel.userSceneResult.observe(this) {
            mBinding.tipsTv.text = it.note
            mAdapter.refreshAdapter(it.sceneSet ?: ArrayList())
        }

        // Only a true result reloads the devices of the tab at tabIndex; false leaves the list
        // unchanged.
        mViewModel.boolResult.observe(this) {
            if (it) {
                mViewModel.userScene(sceneSet?.get(tabIndex)?.id ?: 0)
            }
        }

        // A null or empty set leaves the old tabs and device list on screen, because neither the
        // tabs nor the devices are touched.
        mViewModel.sceneSetResult.observe(this) {
            sceneSet = it
            if (!it.isNullOrEmpty()) {
                initTabLayout()
                mViewModel.userScene(sceneSet?.get(tabIndex)?.id ?: 0)
            }
        }
        // The value is ignored: any result triggers a refetch, which reaches sceneSetResult and
        // rebuilds the tabs, including the new scene.
        mViewModel.addSceneResult.observe(this) {
            mViewModel.getUserSceneSet()
        }
    }

    /**
     * Builds one tab entity per scene, then reselects tabIndex, so the selection survives a
     * rebuild.
     */
    private fun initTabLayout() {
        sceneSet?.let {
            val titles = mutableListOf<BaseTabEntity>().apply {
                for (i in it.indices) {
                    add(object : BaseTabEntity() {
                        override fun getTitle(): String {
                            // Here it is the scene list captured by let, so the name is read when
                            // the tab asks for its title.
                            return it[i].name
                        }
                    })
                }
            }
            mBinding.tabBar.setTitles(titles.toList())
            mBinding.tabBar.setCurrentTab(tabIndex)
        }
    }

    override fun initView() {

        mBinding.topToolbar.title.text = getString(R.string.scene_manage)
        mBinding.topToolbar.title.visibility = View.VISIBLE
        mBinding.topToolbar.back.setOnClickListener {
            finish()
        }

        mBinding.topToolbar.more.setImageResource(R.mipmap.icn_last_more)
        mBinding.topToolbar.more.visibility = View.VISIBLE
        mBinding.topToolbar.more.setOnClickListener {
            val dataList = mutableListOf(
                PopItemInfo(R.mipmap.icon_pop_add_scene, getString(R.string.text_scene_add)),
                PopItemInfo(R.mipmap.icon_pop_modify_scene, getString(R.string.text_scene_modify)),
                PopItemInfo(R.mipmap.icn_pop_list, getString(R.string.text_timing_list)),
                PopItemInfo(R.mipmap.icon_pop_record, getString(R.string.text_execute_record))
            )

            // The callback receives the icon resource id of the tapped item, so each icon also
            // serves as the action key, and the four ids must stay distinct.
            this.popupMenuShow(it, dataList, 110, listener = {
                when (it) {
                    R.mipmap.icon_pop_add_scene -> {
                        // 显示对话框（直接传入回调函数）
                        this.showCustomInputDialog(
                            isRoom = false,
                            listener = { inputText ->
                                // 这里处理输入的内容
                                mViewModel.createScene(inputText)
                            })

                    }

                    // The dialog is prefilled with the current scene's name, and the new name is
                    // sent for the scene at tabIndex, or id 0L if no set has loaded.
                    R.mipmap.icon_pop_modify_scene -> {
                        // 显示对话框（直接传入回调函数）
                        this.showCustomInputDialog(
                            isRoom = false,
                            value = sceneSet?.get(tabIndex)?.name,
                            listener = { inputText ->
                                // 这里处理输入的内容
                                mViewModel.modifySceneName(
                                    sceneSet?.get(tabIndex)?.id ?: 0L,
                                    inputText
                                )
                            })
                    }

                    R.mipmap.icn_pop_list -> {
                        val intent = Intent(this, SceneTimingSetActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    R.mipmap.icon_pop_record -> {
                        val intent = Intent(this, ExecuteRecordActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            })
        }


        // Saves the devices now shown to MMKV before opening SceneAddActivity with the selected
        // scene's id and sort, each 0 if unknown; onDestroy removes this saved list.
        mBinding.addFab.setOnClickListener {
            MMKVUtil.saveUserSceneDeviceSet(mAdapter.dataList ?: ArrayList())
            SceneAddActivity.addDevice(
                this,
                sceneSet?.get(tabIndex)?.id ?: 0,
                sceneSet?.get(tabIndex)?.sort ?: 0
            )
        }

        // Switching tabs records the new position and loads that scene's devices.
        mBinding.tabBar.setTabChangedListener {
            tabIndex = it
            mViewModel.userScene(sceneSet?.get(it)?.id ?: 0)
        }

        mBinding.containerRc.adapter = mAdapter
        mBinding.containerRc.layoutManager = LinearLayoutManager(baseContext)
        mBinding.containerRc.addItemDecoration(
            DividerItemDecoration(
                baseContext,
                DividerItemDecoration.VERTICAL
            )
        )
        // The adapter reports the row position; it indexes the current dataList to find the device
        // id passed to removeUserScene.
        mAdapter.listener = {
            mViewModel.removeUserScene(mAdapter.dataList!![it].id!!)
        }
    }

    override fun createViewBinding() = ActivitySceneBinding.inflate(layoutInflater)

    override fun onDestroy() {
        MMKVUtil.removeUserSceneDeviceSet()
        super.onDestroy()
    }

    /**
     * Refetching here reloads the scenes each time the screen comes back to the front, for example
     * after returning from SceneAddActivity.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserSceneSet()
    }

}
