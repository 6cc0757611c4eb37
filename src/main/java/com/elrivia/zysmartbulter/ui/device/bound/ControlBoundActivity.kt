/*
 * Lets the user pick a master device and a slave device, then submit the binding between them. On
 * start the view model loads the user's bound devices. Its observer takes the record whose id
 * equals the masterId extra as the master. Every other record goes into controlSet, and the record
 * matching the slaveId extra is preselected. A slave is picked either from a dialog over
 * controlSet, or by scanning a code whose deviceId narrows controlSet into scanSet. isScan tells
 * the shared adapter's click handler which of the two lists a position refers to.
 */
package com.elrivia.zysmartbulter.ui.device.bound

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintSet
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityControlBoundBinding
import com.elrivia.zysmartbulter.databinding.ItemRoomDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.ui.device.QRScanActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.popup.showRoomDeviceDialog
import unnamed.load

class ControlBoundActivity : BaseMVVMActivity<ActivityControlBoundBinding, DeviceViewModel>() {

    /**
     * Both ids are read lazily from the launching intent, so they are only looked up on first use
     * inside the observer.
     */
    private val masterId by lazy { intent.getStringExtra("masterId") }
    private val slaveId by lazy { intent.getStringExtra("slaveId") }

    /**
     * Set before each dialog is shown so that itemClick resolves the clicked position against the
     * same list the adapter was filled with.
     */
    private var isScan = false

    private var masterNode: ControllableDeviceBean? = null
    private var slaveNode: ControllableDeviceBean? = null

    /**
     * Holds every loaded device except the master, so the master can never be offered as its own
     * slave; it stays null until a non-empty list arrives.
     */
    private var controlSet: MutableList<ControllableDeviceBean>? = null

    /**
     * Rebuilt on each successful scan result as the subset of controlSet whose deviceId equals the
     * scanned id.
     */
    private var scanSet: MutableList<ControllableDeviceBean>? = null

    private val rdAdapter by lazy {
        RoomDeviceAdapter(baseContext)
    }

    /**
     * Kept so the item click can dismiss the open picker dialog.
     */
    private var roomDeviceDialog: Dialog? = null

    /**
     * Fills the master or slave panel. For the slave it also hides the scan button, shows the room
     * and time views and enlarges the image to 40% width and 150dp, which the clear button later
     * reverses to 20% and 80dp.
     */
    private fun setNodeInfo(
        isMaster: Boolean,
        nodeInfo: ControllableDeviceBean
    ) {
        val iv = if (isMaster) {
            mBinding.masterIv
        } else {
            mBinding.scanBtn.visibility = View.GONE
            // enlarge the slave image once a slave device is chosen
            val set = ConstraintSet().apply {
                connect(R.id.slave_iv, ConstraintSet.TOP, R.id.slave_cl, ConstraintSet.TOP)
                connect(R.id.slave_iv, ConstraintSet.BOTTOM, R.id.slave_cl, ConstraintSet.BOTTOM)
                constrainPercentWidth(R.id.slave_iv, 0.4f)
                constrainHeight(R.id.slave_iv, DimensionUtil.dpToPx(baseContext, 150F))
            }
            set.applyTo(mBinding.slaveCl)
            mBinding.slaveIv
        }

        iv.scaleType = ImageView.ScaleType.CENTER
        // Uses the current status image, but switches to filePathRecentlyUsedClose when the status
        // image is an empty string.
        iv.load(
            nodeInfo.getCurrentStatusImage()
                .ifEmpty { nodeInfo.filePathRecentlyUsedClose }, R.mipmap.icon_device_default
        )

        val tvName = if (isMaster) {
            mBinding.masterRoomTv
        } else {
            mBinding.slaveRoomTv.visibility = View.VISIBLE
            mBinding.slaveRoomTv
        }
        // Room name and preset name are joined with a single space, for example "Kitchen" and
        // "Light" give "Kitchen Light".
        tvName.text = nodeInfo.roomName.plus(" ").plus(nodeInfo.presetElecName)

        val tvDeviceName = if (isMaster) mBinding.masterNameTv else mBinding.slaveNameTv
        tvDeviceName.text = nodeInfo.deviceName

        val tvTime = if (isMaster) {
            mBinding.masterTimeTv
        } else {
            mBinding.slaveTimeTv.visibility = View.VISIBLE
            mBinding.slaveTimeTv
        }
        // Shared devices show the sharer's name in place of the update time, and a null updateTime
        // is formatted as 0.
        if (nodeInfo.isShareDevice()) {
            tvTime.text =
                getString(R.string.msg_device_name_share, nodeInfo.shareUserName)
        } else {
            tvTime.text = DateUtil.format(nodeInfo.updateTime ?: 0)
        }
    }

    override fun initData() {
        // An empty result leaves all earlier state untouched; a non-empty one replaces controlSet
        // with a fresh list, so selections refer to the latest load.
        mViewModel.userBoundDeviceSetResult.observe(this) { list ->
            if (list.records.isNotEmpty()) {
                controlSet = ArrayList()
                for (node in list.records) {
                    if (node.id == masterId) {
                        masterNode = node
                        setNodeInfo(true, node)
                    } else {
                        controlSet?.add(node)
                        // Preselects the slave passed in by the caller, showing its clear button
                        // straight away.
                        if (node.id == slaveId) {
                            slaveNode = node
                            mBinding.clearSlaveBtn.visibility = View.VISIBLE
                            setNodeInfo(false, slaveNode!!)
                        }
                    }
                }
            }
        }
        // Finishes on any emitted value, whatever its content.
        mViewModel.boolResult.observe(this) {
            finish()
        }
        mViewModel.getUserBoundDeviceList()
    }

    override fun initView() {
        mBinding.run {
            titleBar.tvTitle.text = getString(R.string.control_bound)
            titleBar.tvTitle.visibility = View.VISIBLE

            titleBar.ivBack.setOnClickListener {
                finish()
            }

            titleBar.tvRight.text = getString(R.string.submit)
            titleBar.tvRight.visibility = View.VISIBLE
            titleBar.tvRight.setOnClickListener {
                // Nothing is sent until the master record has loaded; the slave id is sent as null
                // when no slave is chosen or it was cleared.
                masterNode?.let { mViewModel.boundSlaveControl(it.id, slaveNode?.id) }
            }

            // Resets the slave panel to its empty placeholder state and shows the scan button
            // again.
            clearSlaveBtn.setOnClickListener {
                slaveNode = null
                slaveIv.setImageResource(R.mipmap.icn_picture_add)
                slaveIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                slaveNameTv.text = getString(R.string.msg_control_bound)

                val set = ConstraintSet().apply {
                    connect(R.id.slave_iv, ConstraintSet.TOP, R.id.slave_cl, ConstraintSet.TOP)
                    connect(R.id.slave_iv, ConstraintSet.BOTTOM, R.id.slave_cl, ConstraintSet.BOTTOM)
                    constrainPercentWidth(R.id.slave_iv, 0.2f)
                    constrainHeight(R.id.slave_iv, DimensionUtil.dpToPx(baseContext, 80F))
                }
                set.applyTo(mBinding.slaveCl)

                slaveRoomTv.visibility = View.GONE
                slaveTimeTv.visibility = View.GONE
                clearSlaveBtn.visibility = View.GONE
                scanBtn.visibility = View.VISIBLE
            }

            // One listener serves both dialogs. For example, if a scan matched two records and the
            // user taps position 1, the slave becomes scanSet[1]; otherwise the position indexes
            // controlSet.
            rdAdapter.listener = object : MultiRoomControlActivity.ItemClickListener {
                override fun itemClick(it: Int) {
                    roomDeviceDialog?.dismiss()
                    roomDeviceDialog = null
                    slaveNode = if (isScan) scanSet?.get(it) else controlSet?.get(it)
                    setNodeInfo(false, slaveNode!!)
                    mBinding.clearSlaveBtn.visibility = View.VISIBLE
                }

                override fun switchChange(it: Int, isChecked: Boolean) {
                }
            }
            // If controlSet is still null, the adapter is not refreshed and the dialog shows
            // whatever data it last held.
            slaveIv.setOnClickListener {
                isScan = false
                controlSet?.run {
                    rdAdapter.refreshAdapter(this)
                }
                roomDeviceDialog = showRoomDeviceDialog(
                    getString(R.string.msg_select_device), 2, 2, rdAdapter, null
                )
            }

            // Records this page as the scanner's origin, then launches the scanner; its result
            // comes back through onActivityContractResult.
            scanBtn.setOnClickListener {
                isScan = true
                MMKVUtil.savePageFrom(ControlBoundActivity::class.java.name)
                val intent = Intent(this@ControlBoundActivity, QRScanActivity::class.java)
                launcher?.launch(intent)
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Records are matched on deviceId, not id, so several bound records
     * of one physical device can all be offered for choosing. When nothing matches, or nothing has
     * loaded yet, a toast is shown.
     */
    override fun onActivityContractResult(result: ActivityResult?) {
        super.onActivityContractResult(result)
        if (result?.resultCode == RESULT_OK) {
            val deviceId = result.data?.getStringExtra("deviceId")
            var isFind = false

            controlSet?.run {
                scanSet = ArrayList()
                for (node in this) {
                    if (node.deviceId == deviceId) {
                        scanSet?.add(node)
                        isFind = true
                    }
                }
                if (isFind) {
                    rdAdapter.refreshAdapter(scanSet!!)
                    roomDeviceDialog = showRoomDeviceDialog(
                        getString(R.string.msg_select_device), 2, 2, rdAdapter, null
                    )
                } else {
                    ToastUtil.show(R.string.msg_choose_switch)
                }
            } ?: ToastUtil.show(R.string.msg_choose_switch)
        }
    }

    override fun createViewBinding(): ActivityControlBoundBinding {
        return ActivityControlBoundBinding.inflate(layoutInflater)
    }

    /**
     * Renders device rows for the picker with the switch, power and status views hidden; a tap
     * reports only the row position.
     */
    private class RoomDeviceAdapter(context: Context) :
        BaseAdapter<ControllableDeviceBean, ItemRoomDeviceBinding>(context) {

        var listener: MultiRoomControlActivity.ItemClickListener? = null

        override fun createViewBinding(parent: ViewGroup?, viewType: Int): ItemRoomDeviceBinding {
            return ItemRoomDeviceBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(
            holder: BaseViewHolder<ItemRoomDeviceBinding>,
            binding: ItemRoomDeviceBinding,
            itemData: ControllableDeviceBean?,
            position: Int
        ) {
            // Running devices show the open image, all others the recently-used closed image.
            if (itemData?.isRunning() == true) {
                binding.ivIcon.load(itemData.filePathOpen)
            } else {
                binding.ivIcon.load(itemData?.filePathRecentlyUsedClose)
            }
            binding.titleTv.text = itemData?.roomName.plus(" ").plus(itemData?.presetElecName)
            binding.subTitleTv.text = itemData?.deviceName
            // The share line is set to empty text when there is no sharer, so the row never keeps
            // text from an earlier item.
            if (!itemData?.shareUserName.isNullOrEmpty())
                binding.fromTv.text =
                    context.getString(R.string.msg_device_name_share, itemData?.shareUserName)
            else
                binding.fromTv.text = ""

            binding.switchSb.visibility = View.GONE
            binding.powerTv.visibility = View.GONE
            binding.statusTv.visibility = View.GONE
            // The position is captured at bind time and mapped back to a record by the listener.
            binding.root.setOnClickListener {
                listener?.itemClick(position)
            }
        }
    }
}
