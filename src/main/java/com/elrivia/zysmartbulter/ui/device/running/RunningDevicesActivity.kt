/*
 * Shows the user's bound devices in three two-column grids (rvRunning, rvRecentlyUsed, rvClosed)
 * and lets the user batch turn off running devices, batch turn on closed devices, or share devices
 * with a member. DeviceViewModel delivers the device list on each resume. filterData splits it
 * into three full lists, trims each to its adapter's limit with a trailing null "load more" entry,
 * and rebinds the adapters and the mode buttons. The tag on bottomLayout holds the shared mode
 * state: -1 for none, 0 for turn-off on the running grid, 1 for turn-on on the closed grid, 2 for
 * share on the recently used grid. Button handlers set the tag before calling
 * doSelectDevice2ControlSwitch, and the result observers set it back to -1. MQTT events handled on
 * the main thread update switch states and run filterData again, so the grids follow live device
 * state.
 */
package com.elrivia.zysmartbulter.ui.device.running

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityRunningDevicesBinding
import com.elrivia.zysmartbulter.databinding.ItemDeviceRunningBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTConnector
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTEvent
import com.elrivia.zysmartbulter.ui.device.mqtt.MqttData
import com.elrivia.zysmartbulter.ui.message.MessageDetailActivity
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.GridSpacingItemDecoration
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import com.elrivia.zysmartbulter.widget.popup.showAddMemberDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.load
import unnamed.showMessageSnackBar
import unnamed.startActivity

class RunningDevicesActivity :
    BaseMVVMActivity<ActivityRunningDevicesBinding, DeviceViewModel>() {
    /**
     * Read once from the "from" string extra; a missing extra gives -1. filterData treats 1 as a
     * request to open turn-off mode and 0 as a request to open turn-on mode, and acts on it only
     * while the extra is still on the intent.
     */
    private val from: Int by lazy {
        intent.getStringExtra("from")?.toInt() ?: -1
    }

    /**
     * The adapters' own from values are running 0, recently used 1 and closed 2. These differ from
     * the bottomLayout tag values, where 1 means the closed grid and 2 the recently used grid.
     */
    private var runningAdapter: ItemAdapter? = null
    private var recentlyUsedAdapter: ItemAdapter? = null
    private var closedAdapter: ItemAdapter? = null
    /**
     * Full, untrimmed lists built by filterData. An adapter may show only a prefix of one of them,
     * and the "load more" tile swaps in the whole list. These lists are replaced only when a
     * non-empty record list arrives.
     */
    private var allRunningDeviceSet: MutableList<ControllableDeviceBean>? = null
    private var allClosedDeviceSet: MutableList<ControllableDeviceBean>? = null

    /**
     * Holds every record that passed the presetElecId filter. MQTT updates are applied to this
     * list, and the whole list is then fed back into filterData to be split again.
     */
    private var allRecentlyUsedSet: MutableList<ControllableDeviceBean>? = null
    /**
     * Created at most once, on a resume when the app's mqttFlag is not positive; onDestroy shuts
     * it down.
     */
    private var mMQTTProcessor: MQTTConnector? = null

    override fun createViewBinding(): ActivityRunningDevicesBinding {
        return ActivityRunningDevicesBinding.inflate(layoutInflater)
    }

    /**
     * onReceiveMQTTData is an EventBus subscriber, so this activity opts in.
     */
    override fun isNeedEventBus(): Boolean {
        return true
    }

    override fun initView() {
        mBinding.titleBar.ivBack.setOnClickListener { back2MainPage() }
        mBinding.titleBar.tvTitle.visibility = View.VISIBLE
        mBinding.titleBar.tvTitle.text = getString(R.string.text_working_device_list)

        mBinding.runningEmpty.tvEmpty.text = getString(R.string.toast_no_running_device)
        mBinding.closedEmpty.tvEmpty.text = getString(R.string.toast_no_standby_device)
        // -1 means no batch mode is active. The select-all box, the confirm button, the long-press
        // menus and the result observers all read this tag as the current mode.
        mBinding.bottomLayout.tag = -1

        // The adapters must exist before filterData runs, because it dereferences them with !!.
        initAdapter()
        initButton()
    }

    override fun initData() {
        mViewModel.userBoundDeviceSetResult.observe(this) { userBoundDeviceResponse(it.records) }

        // After a batch switch request finishes, the active mode is closed: tag 1 or 2 closes
        // turn-on mode, and any other value closes turn-off mode. The tag then goes back to -1.
        mViewModel.deviceControlResult.observe(this) {
            if ((mBinding.bottomLayout.tag as Int) > 0) {
                doSelectDevice2ControlSwitch(mBinding.recentlyTurnOnBtn, false)
            } else {
                doSelectDevice2ControlSwitch(mBinding.runningTurnOffBtn, false)
            }
            mBinding.bottomLayout.tag = -1
        }

        // 分享全部
        mViewModel.boolResult.observe(this) {
            // Share result: only share mode (tag 2) is closed here, but the tag is reset in every
            // case.
            if ((mBinding.bottomLayout.tag as Int) > 1) {
                doSelectDevice2ControlSwitch(mBinding.shareAllBtn, false)
            }
            mBinding.bottomLayout.tag = -1
        }
    }

    // #region 自定义方法

    private fun selectedOf(adapter: ItemAdapter?): Map<String, ControllableDeviceBean>? =
        adapter?.dataList?.filterNotNull()?.filter { it.isSelect }?.associateBy { it.id }

    private fun initAdapter() {
        // One callback serves all three grids. Its from argument is the adapter's own from value,
        // not the bottomLayout tag.
        val click = object : ItemAdapter.ItemClickCallback {
            override fun clicked(
                from: Int, position: Int, itemData: ControllableDeviceBean?, showLimit: Boolean,
            ) {
                // showLimit is true only when the "load more" tile is tapped. Setting the
                // adapter's showLimit to -1 removes its limit, so this refresh and later
                // filterData calls show the whole list.
                if (showLimit) {
                    when (from) {
                        0 -> {
                            runningAdapter?.showLimit = -1
                            runningAdapter?.refreshAdapter(allRunningDeviceSet!!)
                        }
                        1 -> {
                            recentlyUsedAdapter?.showLimit = -1
                            recentlyUsedAdapter?.refreshAdapter(allRecentlyUsedSet!!)
                        }
                        else -> {
                            closedAdapter?.showLimit = -1
                            closedAdapter?.refreshAdapter(allClosedDeviceSet!!)
                        }
                    }
                } else {
                    // In normal mode, a tap on a device opens the control screen for that single
                    // device, passing its type, model code, device id, item id and room.
                    MultiRoomControlActivity.control(
                        itemData!!.type, 0, itemData.deviceModelCode, this@RunningDevicesActivity,
                        itemData.deviceId, itemData.id, itemData.roomId
                    )
                }
            }

            // total is the adapter's count of online items. Select-all is ticked when every online
            // item, or every preselected item (validTotal), is chosen. Example: count 3, total 5,
            // validTotal 3 gives "3/5", a ticked box and an enabled confirm button.
            override fun selected(from: Int, count: Int, total: Int, validTotal: Int) {
                mBinding.tvSelectedCount.text = "$count/$total"
                mBinding.cbSelectAll.isChecked = count == total || count == validTotal
                mBinding.confirmBtn.isEnabled = count > 0
            }
        }

        // A showLimit of 100 means each grid shows at most 99 devices plus a "load more" tile
        // until the tile is tapped.
        runningAdapter = ItemAdapter(baseContext, 0, 100, clickCallback = click)
        mBinding.rvRunning.adapter = runningAdapter
        mBinding.rvRunning.addItemDecoration(GridSpacingItemDecoration(2, DimensionUtil.dp2px(baseContext, 5f), true))
        mBinding.rvRunning.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvRunning.overScrollMode = View.OVER_SCROLL_NEVER

        recentlyUsedAdapter = ItemAdapter(baseContext, 1, 100, clickCallback = click)
        mBinding.rvRecentlyUsed.adapter = recentlyUsedAdapter
        mBinding.rvRecentlyUsed.addItemDecoration(GridSpacingItemDecoration(2, DimensionUtil.dp2px(baseContext, 5f), false))
        mBinding.rvRecentlyUsed.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvRecentlyUsed.overScrollMode = View.OVER_SCROLL_NEVER

        closedAdapter = ItemAdapter(baseContext, 2, 100, clickCallback = click)
        mBinding.rvClosed.adapter = closedAdapter
        mBinding.rvClosed.addItemDecoration(GridSpacingItemDecoration(2, DimensionUtil.dp2px(baseContext, 5f), true))
        mBinding.rvClosed.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvClosed.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun initButton() {
        // Select-all works on the grid of the active mode: tag 0 is running, 1 is closed, 2 is
        // recently used. With tag -1 there is no adapter, so only the counter text changes, to
        // "0/0".
        mBinding.cbSelectAll.setOnClickListener {
            val all = it as CheckBox
            val adapter: ItemAdapter?
            var count: Int
            val currentTab = mBinding.bottomLayout.tag as Int
            adapter = when (currentTab) {
                0 -> runningAdapter
                1 -> closedAdapter
                2 -> recentlyUsedAdapter
                else -> null
            }
            // total counts the adapter's whole list, including a null "load more" placeholder if
            // one is present.
            val total = adapter?.dataList?.size ?: 0

            if (all.isChecked) {
                // Starts from total and subtracts each device the mode rules out. Turn-on (tab 1)
                // skips devices that are only running and devices not online, sharing skips
                // devices already shared, and turn-off takes every device. Example: 6 closed
                // devices with 2 offline gives "4/6" and an enabled confirm button.
                count = total
                adapter?.dataList?.filterNotNull()?.forEach { device ->
                    // 分享时忽略已共享的设备
                    device.isSelect = when (currentTab) {
                        0 -> true
                        1 -> if (device.isOnlyRunning()) false else device.onlineStatus == 1
                        else -> !device.isShareDevice()
                    }
                    if (!device.isSelect) count--
                }
                adapter?.notifyDataSetChanged()

                mBinding.tvSelectedCount.text = "$count/$total"
                mBinding.confirmBtn.isEnabled = count > 0
            } else {
                count = 0
                // Unticking clears the selection of every device in the grid and disables confirm.
                adapter?.dataList?.filterNotNull()?.forEach { it.isSelect = false }
                adapter?.notifyDataSetChanged()

                mBinding.tvSelectedCount.text = "$count/$total"
                mBinding.confirmBtn.isEnabled = false
            }
        }

        // Collects the selected items of the active grid through selectedOf, which keeps non-null
        // items with isSelect set, keyed by id. An empty result shows a hint instead of sending
        // anything.
        mBinding.confirmBtn.setOnClickListener {
            val currentTab = mBinding.bottomLayout.tag as Int
            val selected =
                when (currentTab) {
                    0 -> selectedOf(runningAdapter)
                    1 -> selectedOf(closedAdapter)
                    2 -> selectedOf(recentlyUsedAdapter)
                    else -> null
                }
            if (selected.isNullOrEmpty()) {
                ToastUtil.show(R.string.msg_select_device)
            } else {
                if (currentTab <= 1) {
                    // Tag 0 and tag 1 are passed straight to the batch switch request along with
                    // the selected item ids. The "from" extra is removed so a later reload does
                    // not reopen the mode that was auto-started.
                    mViewModel.batchSwitchControl(selected.values.map { it.id }.toMutableList(), currentTab, true)
                    intent.removeExtra("from")
                } else {
                    // 共享的设备的id
                    val deviceIds = selected.values.map { it.deviceId }.toMutableSet()
                    // Sharing sends deviceId rather than item id, collected into a set so several
                    // items of one device are sent only once. The request goes out only after a
                    // member is picked in the dialog.
                    showAddMemberDialog { member ->
                        mViewModel.shareAllDevice(deviceIds, member)
                    }
                }
            }
        }
    }

    /**
     * Enters (isShow true) or leaves the batch mode of the given button, chosen by its view id.
     * While a mode is active, the other two mode buttons are disabled, the target grid is in
     * choice mode and the other grids ignore taps. On entry, type preselects devices: -1 all, 0
     * switches, 1 sockets, 2 air conditioners, 3 terminal blocks, and any other value none. The
     * long-press menu passes its item position as type.
     */
    fun doSelectDevice2ControlSwitch(view: Button, isShow: Boolean, type: Int = -1) {
        view.isSelected = isShow
        when (view.id) {
            R.id.running_turn_off_btn -> {
                mBinding.recentlyTurnOnBtn.isEnabled = !view.isSelected
                mBinding.shareAllBtn.isEnabled = !view.isSelected
                view.text = if (view.isSelected) getString(R.string.text_cancel)
                else getString(R.string.text_one_key_turn_off)
                mBinding.confirmBtn.text = getString(R.string.off)
                mBinding.confirmBtn.setBackgroundResource(R.drawable.selector_red_button_enable)
                // On entry, each item is first cleared and then the type rule is applied. On exit,
                // the items' isSelect flags are left as they are, and the next entry overwrites
                // them.
                if (view.isSelected) {
                    runningAdapter?.dataList?.filterNotNull()?.forEach {
                        it.isSelect = false
                        when (type) {
                            -1 -> it.isSelect = true
                            0 -> {
                                if (DeviceType.isSwitch(it.deviceModelCode)) {
                                    it.isSelect = true
                                }
                            }
                            1 -> if (DeviceType.isSocket(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                            2 -> if (DeviceType.isAirCondition(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                            3 -> if (DeviceType.isTerminalBlock(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                        }
                    }
                    // validTotal records how many items were preselected, so the adapter's
                    // select-all test also passes when exactly that subset is chosen. Example: 8
                    // running devices, 2 of them sockets, type 1 gives "2/8" with select-all
                    // ticked and enabled.
                    val total = runningAdapter?.dataList?.size ?: 0
                    val count = runningAdapter?.dataList?.filterNotNull()?.filter { it.isSelect }?.size?: 0
                    runningAdapter?.validTotal = count
                    mBinding.tvSelectedCount.text = "$count/$total"
                    mBinding.cbSelectAll.isChecked = count > 0
                    mBinding.cbSelectAll.isEnabled = count > 0
                    mBinding.confirmBtn.isEnabled = count > 0
                }

                mBinding.bottomLayout.visibility = if (view.isSelected) View.VISIBLE else View.GONE

                // notifyDataSetChanged rebinds every row, so checkboxes appear or hide and the new
                // clickable state takes effect.
                runningAdapter?.isChoiceMode = view.isSelected
                runningAdapter?.notifyDataSetChanged()

                recentlyUsedAdapter?.isClickableItem = !view.isSelected
                recentlyUsedAdapter?.notifyDataSetChanged()
                closedAdapter?.isClickableItem = !view.isSelected
                closedAdapter?.notifyDataSetChanged()
            }
            R.id.recently_turn_on_btn -> {
                mBinding.runningTurnOffBtn.isEnabled = !view.isSelected
                mBinding.shareAllBtn.isEnabled = !view.isSelected
                view.text = if (view.isSelected) getString(R.string.text_cancel)
                else getString(R.string.text_one_key_turn_on)
                mBinding.confirmBtn.text = getString(R.string.text_start_up)
                mBinding.confirmBtn.setBackgroundResource(R.drawable.selector_blue_button_enable)

                if (view.isSelected) {
                    // Same preselection rules as turn-off mode, applied to the closed grid.
                    closedAdapter?.dataList?.filterNotNull()?.forEach {
                        it.isSelect = false
                        when (type) {
                            -1 -> it.isSelect = true
                            0 -> {
                                if (DeviceType.isSwitch(it.deviceModelCode)) {
                                    it.isSelect = true
                                }
                            }
                            1 -> if (DeviceType.isSocket(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                            2 -> if (DeviceType.isAirCondition(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                            3 -> if (DeviceType.isTerminalBlock(it.deviceModelCode)) {
                                it.isSelect = true
                            }
                        }
                    }
                    // The counter, validTotal and select-all state follow the same rules as in
                    // turn-off mode.
                    val total = closedAdapter?.dataList?.size ?: 0
                    val count = closedAdapter?.dataList?.filterNotNull()?.filter { it.isSelect }?.size?: 0
                    closedAdapter?.validTotal = count
                    mBinding.tvSelectedCount.text = "$count/$total"
                    mBinding.cbSelectAll.isChecked = count > 0
                    mBinding.cbSelectAll.isEnabled = count > 0
                    mBinding.confirmBtn.isEnabled = count > 0
                }

                mBinding.bottomLayout.visibility = if (view.isSelected) View.VISIBLE else View.GONE

                closedAdapter?.isChoiceMode = view.isSelected
                closedAdapter?.notifyDataSetChanged()
                runningAdapter?.isClickableItem = !view.isSelected
                runningAdapter?.notifyDataSetChanged()
                recentlyUsedAdapter?.isClickableItem = !view.isSelected
                recentlyUsedAdapter?.notifyDataSetChanged()
            }
            R.id.share_all_btn -> {
                mBinding.runningTurnOffBtn.isEnabled = !view.isSelected
                mBinding.recentlyTurnOnBtn.isEnabled = !view.isSelected
                view.text = if (view.isSelected) getString(R.string.text_cancel)
                else getString(R.string.text_share_all)
                mBinding.confirmBtn.text = getString(R.string.text_share)
                mBinding.confirmBtn.setBackgroundResource(R.drawable.selector_blue_button_enable)

                if (view.isSelected) {
                    recentlyUsedAdapter?.dataList?.filterNotNull()?.forEach {
                        // Share mode preselects every device not yet shared, with no filter by
                        // device type.
                        it.isSelect = !it.isShareDevice()
                    }

                    val total = recentlyUsedAdapter?.dataList?.size ?: 0
                    val count = recentlyUsedAdapter?.dataList?.filterNotNull()?.filter { it.isSelect }?.size?: 0
                    recentlyUsedAdapter?.validTotal = count
                    mBinding.tvSelectedCount.text = "$count/$total"
                    mBinding.cbSelectAll.isChecked = count > 0
                    mBinding.cbSelectAll.isEnabled = count > 0
                    mBinding.confirmBtn.isEnabled = count > 0
                }

                mBinding.bottomLayout.visibility = if (view.isSelected) View.VISIBLE else View.GONE

                recentlyUsedAdapter?.isChoiceMode = view.isSelected
                // choiceMode copies the tag, which the share button handler sets to 2 before
                // calling here on entry. The adapter uses 2 to refuse devices that are already
                // shared.
                recentlyUsedAdapter?.choiceMode = mBinding.bottomLayout.tag as Int
                recentlyUsedAdapter?.notifyDataSetChanged()
                runningAdapter?.isClickableItem = !view.isSelected
                runningAdapter?.notifyDataSetChanged()
                closedAdapter?.isClickableItem = !view.isSelected
                closedAdapter?.notifyDataSetChanged()
            }
        }
    }

    // #endregion

    private fun userBoundDeviceResponse(
        records: List<ControllableDeviceBean>?,
    ) {
        // Asks for subscription to the topics of the new records before the grids are rebuilt from
        // them.
        EventBus.getDefault().post(MQTTEvent("subscribe_device_topics", records))

        filterData(records)
    }

    /** 所有的增加删除修改都会使列表重新初始化 **/
    private fun filterData(records: List<ControllableDeviceBean>?) {
        // Each call builds fresh display lists. When records is null or empty, these lists stay
        // empty, so every grid is cleared, while the full lists keep their previous contents.
        val showRunningDeviceList: MutableList<ControllableDeviceBean?> = ArrayList()
        val showClosedDeviceList: MutableList<ControllableDeviceBean?> = ArrayList()
        val showRecentDeviceList: MutableList<ControllableDeviceBean?> = ArrayList()

        if (!records.isNullOrEmpty()) {
            allRunningDeviceSet = ArrayList()
            allClosedDeviceSet = ArrayList()
            allRecentlyUsedSet = ArrayList()

            records.forEach {
                // Records without a preset element id, or with "-1", are left out of all three
                // lists.
                if (it.presetElecId.isEmpty() || "-1" == it.presetElecId) return@forEach

                // Devices that are only running go to the running list. Other devices go to the
                // closed list only when standby or not offline, so an offline, non-standby device
                // shows up only in recently used. Every kept record also goes to recently used.
                if (it.isOnlyRunning()) {
                    allRunningDeviceSet!!.add(it)
                } else {
                    if (it.isStandby() || !it.isOffline()) {
                        allClosedDeviceSet!!.add(it)
                    }
                }
                allRecentlyUsedSet!!.add(it)
            }

            // The empty placeholder is shown by default and hidden once the list has entries.
            mBinding.runningEmpty.root.visibility = View.VISIBLE
            if (allRunningDeviceSet!!.isNotEmpty()) {
                mBinding.runningEmpty.root.visibility = View.GONE

                if (allRunningDeviceSet!!.size > 1)
                    // Sorting by onlineStatus descending puts higher values first. Kotlin's sort
                    // is stable, so devices with equal status keep the server's order.
                    allRunningDeviceSet!!.sortByDescending { lhs: ControllableDeviceBean -> lhs.onlineStatus }

                // With limit L, a list longer than L-1 shows its first L-1 devices plus a null,
                // which the adapter draws as the "load more" tile at position L-1. With L = 100:
                // 120 devices gives 99 plus the tile, 100 devices gives 99 plus the tile, and 99
                // devices are all shown with no tile. A limit of -1 shows the full list.
                if (runningAdapter!!.showLimit > 0) {
                    if (allRunningDeviceSet!!.size > runningAdapter!!.showLimit - 1) {
                        showRunningDeviceList.addAll(
                            allRunningDeviceSet!!.subList(
                                0, runningAdapter!!.showLimit - 1
                            )
                        )
                        showRunningDeviceList.add(null)
                    } else {
                        showRunningDeviceList.addAll(allRunningDeviceSet!!)
                    }
                } else showRunningDeviceList.addAll(allRunningDeviceSet!!)
            }

            mBinding.closedEmpty.root.visibility = View.VISIBLE
            if (allClosedDeviceSet!!.isNotEmpty()) {
                mBinding.closedEmpty.root.visibility = View.GONE

                if (allClosedDeviceSet!!.size > 1)
                    // Same sorting and trimming rules as the running list.
                    allClosedDeviceSet!!.sortByDescending { lhs: ControllableDeviceBean -> lhs.onlineStatus }

                if (closedAdapter!!.showLimit > 0) {
                    if (allClosedDeviceSet!!.size > closedAdapter!!.showLimit - 1) {
                        showClosedDeviceList.addAll(
                            allClosedDeviceSet!!.subList(
                                0, closedAdapter!!.showLimit - 1
                            )
                        )
                        showClosedDeviceList.add(null)
                    } else showClosedDeviceList.addAll(allClosedDeviceSet!!)
                } else showClosedDeviceList.addAll(allClosedDeviceSet!!)
            }

            mBinding.recentlyUsedEmpty.root.visibility = View.VISIBLE
            if (allRecentlyUsedSet!!.isNotEmpty()) {
                mBinding.recentlyUsedEmpty.root.visibility = View.GONE

                if (allRecentlyUsedSet!!.size > 1)
                    // Same sorting and trimming rules, applied to the recently used list.
                    allRecentlyUsedSet!!.sortByDescending { lhs: ControllableDeviceBean -> lhs.onlineStatus }

                if (recentlyUsedAdapter!!.showLimit > 0) {
                    if (allRecentlyUsedSet!!.size > recentlyUsedAdapter!!.showLimit - 1) {
                        showRecentDeviceList.addAll(
                            allRecentlyUsedSet!!.subList(
                                0,
                                recentlyUsedAdapter!!.showLimit - 1
                            )
                        )
                        showRecentDeviceList.add(null)
                    } else showRecentDeviceList.addAll(allRecentlyUsedSet!!)
                } else showRecentDeviceList.addAll(allRecentlyUsedSet!!)

                // 列表更新的时候，当有执行一键操作时，要重置内容，再次更新按钮状态
                if (mBinding.bottomLayout.tag == 1) doSelectDevice2ControlSwitch(mBinding.recentlyTurnOnBtn, true)
            }
        }

        // The selected-item maps are cleared before rebinding. bind adds back each item whose
        // isSelect flag is still set.
        runningAdapter?.selectedSet?.clear()
        runningAdapter?.refreshAdapter(showRunningDeviceList)
        closedAdapter?.selectedSet?.clear()
        closedAdapter?.refreshAdapter(showClosedDeviceList)
        recentlyUsedAdapter?.selectedSet?.clear()
        recentlyUsedAdapter?.refreshAdapter(showRecentDeviceList)
        
        // #region 一键操作按钮
        mBinding.runningTurnOffBtn.visibility = View.GONE
        // Each mode button is shown only when its grid has something to show, and its listeners
        // are attached again on each rebuild where it is shown.
        if (showRunningDeviceList.isNotEmpty()) {
            mBinding.runningTurnOffBtn.visibility = View.VISIBLE

            mBinding.runningTurnOffBtn.setOnClickListener {
                // The tag is set before the switch call. Entering turn-off mode sets 0, and a
                // second tap on the already selected button sets -1 and leaves the mode.
                mBinding.bottomLayout.tag = if (!it.isSelected) 0 else -1

                doSelectDevice2ControlSwitch(it as Button, !it.isSelected)
            }
            // 长按时弹出下拉框来选择
            mBinding.runningTurnOffBtn.setOnLongClickListener { view ->
                when (mBinding.bottomLayout.tag) {
                    -1 -> {
                        // The long-press menu opens only when no mode is active. The listener
                        // returns true, so the press is consumed and no click follows.
                        val infos = mutableListOf(
                            PopItemInfo(null, getString(R.string.text_switch_node)),
                            PopItemInfo(null, getString(R.string.text_socket_10A)),
                            PopItemInfo(null, getString(R.string.text_socket_16A))
                        )
                        // The chosen position becomes the type argument, so menu entries 0, 1 and
                        // 2 preselect by the 0, 1 and 2 branches of doSelectDevice2ControlSwitch.
                        popupMenuShow(
                            view,
                            infos,
                            80,
                            listener = { position ->
                                mBinding.bottomLayout.tag = 0
                                doSelectDevice2ControlSwitch(view as Button, true, position as Int)
                            }
                        )
                    }
                }
                true
            }

            // Opens turn-off mode automatically once when the screen was started with from 1.
            // Removing the extra stops later reloads from clicking the button again.
            if (from == 1 && intent.hasExtra("from")) {
                intent.removeExtra("from")
                mBinding.runningTurnOffBtn.performClick()
            }
        }

        mBinding.recentlyTurnOnBtn.visibility = View.GONE
        if (showClosedDeviceList.isNotEmpty()) {
            mBinding.recentlyTurnOnBtn.visibility = View.VISIBLE
            mBinding.recentlyTurnOnBtn.setOnClickListener {
                // Tag 1 is turn-on mode, which works on the closed grid.
                mBinding.bottomLayout.tag = if (!it.isSelected) 1 else -1

                doSelectDevice2ControlSwitch(it as Button, !it.isSelected)
            }
            // 长按时弹出下拉框来选择
            mBinding.recentlyTurnOnBtn.setOnLongClickListener { view ->
                when (mBinding.bottomLayout.tag) {
                    -1 -> {
                        val infos = mutableListOf(
                            PopItemInfo(null, getString(R.string.text_switch_node)),
                            PopItemInfo(null, getString(R.string.text_socket_10A)),
                            PopItemInfo(null, getString(R.string.text_socket_16A))
                        )
                        popupMenuShow(
                            view,
                            infos,
                            80,
                            listener = { position ->
                                mBinding.bottomLayout.tag = 1
                                doSelectDevice2ControlSwitch(view as Button, true, position as Int)
                            }
                        )
                    }
                }
                true
            }

            // Opens turn-on mode automatically once when the screen was started with from 0, with
            // the same one-time removal of the extra.
            if (from == 0 && intent.hasExtra("from")) {
                intent.removeExtra("from")
                mBinding.recentlyTurnOnBtn.performClick()
            }
        }

        mBinding.shareAllBtn.visibility = View.GONE
        if (showRecentDeviceList.isNotEmpty()) {
            mBinding.shareAllBtn.visibility = View.VISIBLE
            mBinding.shareAllBtn.setOnClickListener {
                // Tag 2 is share mode on the recently used grid; this button has no long-press
                // menu.
                mBinding.bottomLayout.tag = if (!it.isSelected) 2 else -1

                doSelectDevice2ControlSwitch(it as Button, !it.isSelected)
            }
        }
        // #endregion
    }


    // #region 原生方法重写

    // MQTT通信回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMQTTData(event: MQTTEvent) {
        // Runs on the main thread (ThreadMode.MAIN), so it may update views directly.
        when (event.type) {
            "receive_mqtt_info" -> {
                val data = event.data as MqttData
                // A device matches when its deviceId equals nodeId and its devNode equals val1;
                // val, parsed as an Int, becomes its switchStatus. The whole list is then split
                // again, which can move devices between the running and closed grids.
                allRecentlyUsedSet?.forEach {
                    if (it.deviceId == data.nodeId && it.devNode == data.val1) {
                        it.switchStatus = data.`val`.toInt()
                    }
                }
                filterData(allRecentlyUsedSet)

                // If the update leaves turn-off mode with nothing selected in the running grid,
                // the mode is closed and the tag reset.
                if (selectedOf(runningAdapter).isNullOrEmpty() && mBinding.bottomLayout.tag == 0) {
                    doSelectDevice2ControlSwitch(mBinding.runningTurnOffBtn, false)
                    mBinding.bottomLayout.tag = -1
                }
            }
            "batch_control" -> {
                // The batch control event carries a pair of message text and an id. The snackbar
                // stays for 10000 ms, and its action opens the message detail with from 1 and that
                // id.
                val data = event.data as Pair<*, *>
                showMessageSnackBar(
                    rootView, data.first as String, getString(R.string.detail),
                    action = {
                        startActivity<MessageDetailActivity>(
                            "from" to 1, "id" to data.second.toString()
                        )
                    }, duration = 10000
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When mqttFlag is not positive, push and the MQTT connector are started first and the
        // list fetch waits 500 ms; otherwise the list is fetched at once. Either way, each resume
        // reloads the list and so rebuilds all three grids.
        if (App.getInstance().mqttFlag <= 0) {
            App.getInstance().initPushIfNeeded()
            if (mMQTTProcessor == null) {
                mMQTTProcessor = MQTTConnector(this)
                mMQTTProcessor?.onCreate()
                // Each "start_mqtt" value makes the connector check its connection; the observer
                // is bound to this activity's lifecycle.
                LiveDataBus.getInstance().with("start_mqtt", Int::class.java).observe(this) {
                    mMQTTProcessor?.checkConnectStatus()
                }
            }

            mBinding.bottomLayout.postDelayed({ mViewModel.getUserBoundDeviceList() }, 500L)
        } else mViewModel.getUserBoundDeviceList()
    }

    override fun onDestroy() {
        // Lists and adapters are released and the connector is shut down before super.onDestroy
        // runs.
        allRunningDeviceSet = null
        allClosedDeviceSet = null
        allRecentlyUsedSet = null

        runningAdapter?.clearData()
        runningAdapter = null
        closedAdapter?.clearData()
        closedAdapter = null
        recentlyUsedAdapter?.clearData()
        recentlyUsedAdapter = null

        mMQTTProcessor?.onDestroy()
        super.onDestroy()
    }

    // #endregion

    class ItemAdapter(
        context: Context,
        var from: Int,
        var showLimit: Int = -1,
        var isChoiceMode: Boolean = false,
        var isClickableItem: Boolean = true,
        var clickCallback: ItemClickCallback? = null,
        var choiceMode: Int = -1
    ) : BaseAdapter<ControllableDeviceBean, ItemDeviceRunningBinding>(context) {
        /**
         * Count of items preselected when the current mode was entered; set by the activity and
         * passed back through selected.
         */
        var validTotal = 0
        /**
         * Ids of checked items, kept in sync by bind and by checkbox taps. The activity itself
         * reads the selection through the items' isSelect flags.
         */
        val selectedSet = mutableMapOf<String, ControllableDeviceBean>()

        /**
         * Draws one grid cell as the "load more" tile, a device in normal mode, or a device with a
         * checkbox in choice mode.
         */
        override fun bind(
            holder: BaseViewHolder<ItemDeviceRunningBinding>, binding: ItemDeviceRunningBinding,
            itemData: ControllableDeviceBean?, position: Int,
        ) {
            // In normal mode with limit L, positions past L-1 are not bound, and position L-1
            // becomes the "load more" tile whatever item sits there. In choice mode no tile is
            // drawn.
            if (!isChoiceMode && showLimit > 0 && position > showLimit - 1) return
            if (!isChoiceMode && showLimit > 0 && position == showLimit - 1) {
                binding.ivIcon.setImageResource(R.mipmap.icon_more_big)
                binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                binding.tvName.text = mContext.getString(R.string.text_load_more)
                binding.tvName.textSize = 14f

                // A tap on the tile reports showLimit true, so the activity swaps in the full
                // list.
                binding.root.setOnClickListener {
                    clickCallback?.clicked(from, position, itemData, true)
                }
            } else {
                binding.tvName.text = "${itemData?.roomName} ${itemData?.presetElecName}"
                binding.tvName.textSize = 14f

                // Copies the checkbox state into isSelect and selectedSet, then reports the number
                // of selected items against the number of online items, along with validTotal.
                val selectCallback = {
                    itemData?.isSelect = binding.cbSelect.isChecked
                    if (itemData != null) {
                        if (binding.cbSelect.isChecked) selectedSet[itemData.id] = itemData
                        else selectedSet.remove(itemData.id)
                    }
                    val total = dataList?.filterNotNull()?.filter { it.onlineStatus == 1 }?.size ?: 0
                    val count = dataList?.filterNotNull()?.filter { it.isSelect }?.size ?: 0
                    clickCallback?.selected(from, count, total, validTotal)
                }

                // isClickableItem is false while another grid is in a batch mode, which disables
                // taps on this row.
                binding.root.isEnabled = isClickableItem
                binding.root.setOnClickListener {
                    // In choice mode, share mode refuses devices already shared. Otherwise only
                    // online devices can be toggled, and outside the running grid (from > 0) only
                    // devices that are not only running. A refusal shows whether the device is
                    // running or offline.
                    if (isChoiceMode) {
                        if (choiceMode == 2 && itemData?.isShareDevice() == true) {
                            ToastUtil.show(R.string.msg_device_cant_shared)
                            return@setOnClickListener
                        }

                        if ((from <= 0 || itemData?.isOnlyRunning() != true) && itemData?.onlineStatus == 1) {
                            binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                            selectCallback()
                        } else if (itemData?.onlineStatus == 1) ToastUtil.show(R.string.msg_device_running)
                        else ToastUtil.show(R.string.msg_device_offline)
                        return@setOnClickListener
                    } else clickCallback?.clicked(from, position, itemData)
                }

                if (isChoiceMode) {
                    // The checkbox has already toggled when this runs, so a refused tap unchecks
                    // it again.
                    binding.cbSelect.setOnClickListener {
                        if (choiceMode == 2) {
                            if (itemData?.isShareDevice() == true) {
                                binding.cbSelect.isChecked = false
                                ToastUtil.show(R.string.msg_device_cant_shared)
                                return@setOnClickListener
                            }
                        }

                        if ((from <= 0 || itemData?.isOnlyRunning() != true) && itemData?.onlineStatus == 1) {
                            selectCallback()
                        } else {
                            binding.cbSelect.isChecked = false

                            if (itemData?.onlineStatus == 1) ToastUtil.show(R.string.msg_device_running)
                            else ToastUtil.show(R.string.msg_device_offline)
                        }
                    }

                    binding.cbSelect.visibility = View.VISIBLE
                    // Rows are rebound on every notify, so the checkbox and selectedSet are
                    // restored from isSelect here.
                    binding.cbSelect.isChecked = itemData?.isSelect == true
                    if (itemData != null) {
                        if (binding.cbSelect.isChecked) selectedSet[itemData.id] = itemData
                        else selectedSet.remove(itemData.id)
                    }
                } else binding.cbSelect.visibility = View.GONE

                // The running grid shows the running image; the other two grids show the recently
                // used or closed image.
                if (from == 0) binding.ivIcon.load(itemData?.filePathRun)
                else binding.ivIcon.load(itemData?.filePathRecentlyUsedClose)
            }
        }

        public override fun createViewBinding(
            viewGroup: ViewGroup?,
            @Suppress("UNUSED_PARAMETER") viewType: Int,
        ): ItemDeviceRunningBinding {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return ItemDeviceRunningBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        }

        /**
         * clicked reports taps, with showLimit true only from the "load more" tile; selected
         * reports counts after each checkbox change.
         */
        interface ItemClickCallback {
            fun clicked(
                from: Int, position: Int, itemData: ControllableDeviceBean?, showLimit: Boolean = false,
            )

            fun selected(from: Int, count: Int, total: Int, validTotal: Int)
        }
    }
}
