/*
 * Lets the user assign appliance types from preset rooms to a smart switch's node cells. Startup
 * requests the device detail, and its result builds the node-cell grid. At the end of that setup
 * it requests the room list, whose result fills the tab bar. Each tab change loads that room's
 * appliance types, either from a per-room cache or through the view model. Tapping an appliance
 * adds it to the node cells. The complete button is enabled once the selected count reaches the
 * switch's node count. It then binds the device or saves the selection, and the save result
 * navigates on and finishes.
 */
package com.elrivia.zysmartbulter.ui.device.config

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivitySwitchConfigBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.DeviceDetailBean
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.instructions.InstructionsActivity
import com.elrivia.zysmartbulter.ui.device.remote.RemoteMatchTypeActivity
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.GridSpacingItemDecoration
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import unnamed.sizeSpan
import unnamed.toBundle

/**
 * Message: 智能开关配置
 */
class SwitchConfigActivity : BaseMVVMActivity<ActivitySwitchConfigBinding, DeviceViewModel>() {

    companion object {
        const val IS_ADD = "is_add"

        /**
         * 打开智能开关配置页面
         */
        @JvmStatic
        fun config(ctx: Activity, deviceId: String, type: Int, isAdd: Boolean = false) {
            // The extras are read back lazily by the type, deviceId and isAdd properties below.
            // The device id travels under the "data" key.
            val intent = Intent(ctx, SwitchConfigActivity::class.java)
            intent.putExtra("data", deviceId)
            intent.putExtra(IS_ADD, isAdd)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes type 0, an empty device id, or false for isAdd.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }

    private val deviceId by lazy { intent.getStringExtra("data") ?: "" }
    private val isAdd by lazy { intent.getBooleanExtra(IS_ADD, false) }
    private val nodeCellAdapter by lazy { DeviceConfigAdapter(this) }
    private val applianceAdapter by lazy { ApplianceAdapter(this) }

    //设备详情
    private var deviceDetail: DeviceDetailBean? = null

    //是否是红外控制
    private var isAirCondition = false

    //房间对应的电器设备列表<房间-电器类型集合>
    private var presetRoomApplianceMap: MutableMap<Long, List<DeviceTypeBean>>? = null

    //预设房间集合
    private var presetRoomSet: List<DeviceRoomBean>? = null

    //当前滚动第几个预设房间
    internal var currPresetRoomIndex = 0

    //上次滚动时的预设房间索引
    internal var lastPresetRoomIndex = 0

    //上次滚动事电器索引
    internal var lastApplianceIndex = 0

    override fun initView() {
        mBinding.let {
            it.topToolbar.tvTitle.visibility = View.VISIBLE
            it.topToolbar.ivBack.setOnClickListener { finish() }
            // The click handler forces the item data to be non-null.
            applianceAdapter.setOnItemClickListener { position, data, v ->
                doSelectApplianceCallback(position, data!!)
            }
            // Appliances are laid out in three columns with 16dp spacing, including the edges.
            it.applianceRv.layoutManager = GridLayoutManager(baseContext, 3)
            it.applianceRv.adapter = applianceAdapter
            it.applianceRv.addItemDecoration(
                GridSpacingItemDecoration(3, DimensionUtil.dp2px(baseContext, 16f), true)
            )
        }

    }

    override fun initData() {
        // This call starts the whole chain; the room list is requested only after the detail
        // result has built the node cells.
        mViewModel.getDeviceDetail(deviceId)
        mViewModel.deviceRoomListResult.observe(this) {
            // An empty room list leaves the tab bar hidden and presetRoomSet null, so later tab
            // changes load nothing.
            if (it.isNotEmpty()) {
                presetRoomSet = it
                mBinding.tabLayout.visibility = View.VISIBLE
                mBinding.tabLayout.setTitles(presetRoomSet)
                // After a 100 ms delay, the tab of the selected node cell's room is chosen. It
                // falls back to the first tab when there are no node cells, when nothing is
                // selected, or when that room is not in the list.
                mBinding.tabLayout.postDelayed({
                    //初始化进来直接选中匹配的房间项
                    val selectedRoomIndex = if (nodeCellAdapter.dataList.isNullOrEmpty()) 0
                    else {
                        val roomId = nodeCellAdapter.selectedItem()?.presetRoomId
                        val index = presetRoomSet!!.indexOfFirst { item -> item.id == roomId }
                        if (index != -1) index else 0
                    }
                    mBinding.tabLayout.setCurrentTab(selectedRoomIndex)
                }, 100)
            }
        }

        //重导或修改完成
        mViewModel.deviceRenameResult.observe(this) {
            if (isAirCondition) {
                //红外空调重导
                val intent = Intent(this, RemoteMatchTypeActivity::class.java)
                // An Intent is never an Activity, so this check always adds the new-task flag.
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(arrayOf("data" to deviceId).toBundle())
                startActivity(intent)
            } else {
                //智能开关修改跳转家电控制页面
                MultiRoomControlActivity.control(type, 0, null, this, deviceDetail?.deviceId)
            }
            // Both branches close this screen after starting the next one.
            finish()
        }

        //绑定成功
        mViewModel.deviceAddResult.observe(this) {
            // After binding, the current node-cell list is saved with the same call that the
            // complete button makes when not adding.
            mViewModel.reselectDeviceAppliance(deviceDetail!!.id, null, nodeCellAdapter.dataList)
        }

        //设备详情回调
        mViewModel.deviceDetailResult.observe(this) {
            deviceDetail = it
            // This flag decides the complete button's text and where the save result navigates.
            isAirCondition = DeviceType.isAirCondition(it.deviceModelCode)
            initUIByDeviceDetail()
        }

        //某个房间中电器类型列表
        mViewModel.deviceTypeListResult.observe(this) {
            // A null page of records is treated as an empty list.
            val typeSet = it.records ?: arrayListOf()
            if (typeSet.isNotEmpty()) {
                if (presetRoomApplianceMap == null)
                    presetRoomApplianceMap = mutableMapOf()
                // Results are keyed by the room the returned appliances belong to; a reply for a
                // room that is no longer the current tab is cached but not shown.
                val currRoomId = presetRoomSet!![currPresetRoomIndex].id
                // The reply's room is taken from its first record, and the current tab's room is
                // assumed when that field is null. For example, if the current tab is room 5 and
                // the reply's records carry room 7, they are cached under key 7 and not shown. An
                // empty reply is never cached and always clears the shown list.
                val replyRoomId = typeSet[0].presetRoomId ?: currRoomId
                presetRoomApplianceMap!![replyRoomId!!.toLong()] = typeSet
                if (replyRoomId != currRoomId) return@observe
            }
            doRefreshApplianceSet(typeSet)
        }
    }

    override fun createViewBinding() = ActivitySwitchConfigBinding.inflate(layoutInflater)


    private fun initUIByDeviceDetail() {
        // Node cells use a four-column grid.
        mBinding.nodeCellRv.layoutManager = GridLayoutManager(this, 4)
        mBinding.nodeCellRv.adapter = nodeCellAdapter
        // Selecting a node cell switches to the tab of its assigned room, or to the first tab if
        // that room is unknown. Nothing happens before the rooms load or while the cell is empty.
        nodeCellAdapter.selectCallback = {
            pos, itemData ->
            val roomSet = presetRoomSet
            val bean = itemData.second
            if (!roomSet.isNullOrEmpty() && bean != null) {
                val presetRoomIndex =
                    presetRoomSet?.indexOfFirst { item -> item.id == bean.presetRoomId }
                mBinding.tabLayout.setCurrentTab(if (presetRoomIndex == -1) 0 else presetRoomIndex!!)
            }
        }
        // A removed type loses its highlight only if it is among the appliances currently shown,
        // matched by id.
        nodeCellAdapter.removeCallback = { i, deviceTypeBean ->
            val applianceIndex =
                applianceAdapter.dataList.indexOfFirst { item -> item.id == deviceTypeBean?.id }
            if (applianceIndex != -1) {
                applianceAdapter.dataList[applianceIndex].isSelected = false
                applianceAdapter.notifyItemChanged(applianceIndex)
            }
            setBottomTextValue()
        }
        // The switch's node count caps how many cells the adapter holds.
        nodeCellAdapter.setMax(deviceDetail!!.switchNum.toInt())
        // Appliances already assigned to the device fill the cells first.
        deviceDetail?.deviceTypeList?.forEach { nodeCellAdapter.add(it!!) }
        val deviceModelName = deviceDetail!!.deviceModelName
        mBinding.topToolbar.tvTitle.text = deviceModelName
        mBinding.tvTip.text = String.format(getString(R.string.four_way_switch_tip), deviceModelName)
        mBinding.tvDeviceName.text = deviceDetail!!.deviceName
        if (isAdd) {
            val format = getString(
                R.string.format_connected_tip,
                deviceModelName, deviceDetail!!.switchNum
            )
            showCommonNoticeDialog(format) { dialog: Dialog -> dialog.dismiss() }
        }
        nodeCellAdapter.placeHolderPics.addAll(deviceDetail!!.nodeFileInfoList)
        setBottomTextValue()
        // A cache hit redraws directly. A miss requests page 1 for that room, switch type and
        // model, and the reply arrives in the deviceTypeListResult observer. Since empty replies
        // are not cached, an empty room is requested again on every visit.
        mBinding.tabLayout.setTabChangedListener {
            tabPos ->
            currPresetRoomIndex = tabPos
            val roomSet = presetRoomSet
            if (!roomSet.isNullOrEmpty()) {
                val presetRoomId = roomSet[currPresetRoomIndex].id
                val deviceTypeSet = presetRoomApplianceMap?.get(presetRoomId!!.toLong())
                if (!deviceTypeSet.isNullOrEmpty()) {
                    doRefreshApplianceSet(deviceTypeSet)
                } else {
                    mViewModel.getDeviceTypeList(
                        presetRoomId!!,
                        type,
                        deviceDetail!!.deviceModelId,
                        1
                    )
                }
            }
        }
        mBinding.topToolbar.ivHelp.visibility = View.VISIBLE
        mBinding.topToolbar.ivHelp.setImageResource(R.mipmap.icn_help_black)
        mBinding.topToolbar.ivHelp.setOnClickListener {
            val intent = Intent(this, InstructionsActivity::class.java)
            // As above, the new-task flag is always added.
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        // The room list is requested last, so the tab listener and node cells exist when the tabs
        // arrive.
        mViewModel.getDeviceRoomList()
    }

    /**
     * 重新刷新电器设备集合
     */
    private fun doRefreshApplianceSet(applianceSet: List<DeviceTypeBean>) {
        applianceAdapter.refreshAdapter(applianceSet, true)
        //每次刷新之后可能需要重置已选中的设备选中状态
        if (applianceSet.isNotEmpty() && !nodeCellAdapter.dataList.isNullOrEmpty()) {
            val currSelectedDevice = nodeCellAdapter.selectedItem()
            val refreshDeviceIsCurrPresetRoom =
                currSelectedDevice?.presetRoomId == presetRoomSet?.get(currPresetRoomIndex)?.id
            if (refreshDeviceIsCurrPresetRoom) {
                applianceSet.forEach { item -> item.isSelected = item.id == currSelectedDevice?.id }
            }
        }
    }

    /**
     * 电器列表item的点击回调
     */
    private fun doSelectApplianceCallback(position: Int, data: DeviceTypeBean) {
        // The last indexes come from ApplianceAdapter.bind. For example, suppose the selection was
        // bound at tab 1, position 2, and the user taps position 4 on tab 0. Item 2 in tab 1's
        // cached list is cleared without a redraw, because it is another room. Item 4 is then
        // marked and added to the node cells.
        val lastPresetRoomId = presetRoomSet?.get(lastPresetRoomIndex)?.id?.toLong()
        val currItemPresetRoomId = presetRoomSet?.get(currPresetRoomIndex)?.id?.toLong()
        applianceAdapter.let {
            //每次点击默认选中时，将之前的设备替换并在该item刷新
            val lastTypeBeanSet = presetRoomApplianceMap?.get(lastPresetRoomId)
            lastTypeBeanSet?.get(lastApplianceIndex)?.isSelected = false
            if (lastPresetRoomId == currItemPresetRoomId)
                applianceAdapter.notifyItemChanged(lastApplianceIndex)
            data.isSelected = true
            applianceAdapter.notifyItemChanged(position)
            nodeCellAdapter.add(data)
        }
        setBottomTextValue()
    }

    /**
     * 设置文本与按钮值
     */
    private fun setBottomTextValue() {
        // The label and button both depend on how many node cells hold an appliance.
        val selectedDevice = nodeCellAdapter.getSelectedDeviceSize()
        val format = getString(
            R.string.format_device_select_number,
            selectedDevice, nodeCellAdapter.itemCount
        )
        val tvSelectedCount = mBinding.tvSelectedCount
        // The enlarged span starts at 0 and ends at the count's digit length. For example, a count
        // of 12 gives the range 0..2 at 1.2 times the size.
        tvSelectedCount.sizeSpan(format, 0..selectedDevice.toString().length, 1.2f)
        mBinding.btnComplete.let {
            // For example, with switchNum 4 and 3 selected, the button stays disabled.
            val mainSwitchEnable = selectedDevice >= deviceDetail!!.switchNum.toInt()
            it.isEnabled = mainSwitchEnable

            it.text = if (isAirCondition)
                getString(R.string.text_rematch_air_condition) else getString(R.string.complete)
            // The listener is replaced on every call. It checks the count again and shows a toast
            // naming the required number when that count is short.
            it.setOnClickListener {
                if (nodeCellAdapter.getSelectedDeviceSize() < deviceDetail!!.switchNum.toInt()) {
                    ToastUtil.show(
                        getString(
                            R.string.msg_choose_appliance,
                            deviceDetail!!.switchNum
                        )
                    )
                    return@setOnClickListener
                }
                // When adding, it binds first, and the deviceAddResult observer then saves the
                // selection.
                if (isAdd) mViewModel.bindDevice(deviceDetail!!.id, null)
                else mViewModel.reselectDeviceAppliance(
                    deviceDetail!!.id,
                    null,
                    nodeCellAdapter.dataList
                )
            }
        }
    }

    override fun onDestroy() {
        // The caches and adapter data are dropped before the base class tears down.
        presetRoomSet = null
        presetRoomApplianceMap = null
        nodeCellAdapter.clearData()
        applianceAdapter.clearData()
        super.onDestroy()
    }
}
