/*
 * Shows a swipeable, room-by-room control screen for one kind of device, with one DeviceFragment
 * per device and a banner of room names on top. onResume asks for the room list, and the result
 * goes through updateRoomSet and initRoomNavBar into doRoomChangeNow. That call either reuses
 * cached devices or asks the view model for them, and the devices observer then builds fragments
 * and calls doDeviceChangeNow. Three parallel nested lists hold the shared state, indexed first by
 * currRoomIndex and then by currDeviceIndex. Swipes, banner taps, dialogs and MQTT events all move
 * those two indexes or patch the cached device beans.
 */
package com.elrivia.zysmartbulter.ui.device.control_new

import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityMultiRoomControlBinding
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.base.LoadingDialog
import com.elrivia.zysmartbulter.module.base.OnItemClickListener
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTConnector
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTEvent
import com.elrivia.zysmartbulter.ui.device.mqtt.MqttData
import com.elrivia.zysmartbulter.util.AppPreferences
import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.MyXBanner
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import com.elrivia.zysmartbulter.widget.popup.showRoomDeviceDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * MultiRoomControlActivity:多楼层页面联动控制
 */
class MultiRoomControlActivity : BaseMVVMActivity<ActivityMultiRoomControlBinding, DeviceViewModel>() {

	/**
	 * Puts the current device's model and name in the title when the current room has devices.
	 * Otherwise it shows the empty note, with a title and icon taken from the stored device class
	 * or from type. When rooms exist but the current room is empty, the header stays as it is in
	 * two cases: a stored class that is not the electric-vehicle icon, or first-room fragments
	 * that exist.
	 */
	private fun changeMainWidgetStateAboutDevice() {
		val deviceClassBean = MMKVUtil.getDeviceClassBean()
		if (!roomDeviceSet.isNullOrEmpty()) {
			val deviceSet = roomDeviceSet?.get(currRoomIndex)
			if (!deviceSet.isNullOrEmpty()) {
				mBinding.emptyNote.root.visibility = View.GONE
				mBinding.deviceContainer.visibility = View.VISIBLE
				mBinding.topToolbar.ivMore.visibility = View.VISIBLE
				mBinding.topToolbar.ivMore.setImageResource(R.mipmap.icn_last_more)
				val bean = deviceSet[currDeviceIndex]
				val modelName = bean.deviceModelName ?: ""
				val deviceName = bean.deviceName ?: ""
				mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
				// Model name and device name are joined by four tab characters.
				mBinding.topToolbar.tvTitle.text = modelName + "\t\t\t\t" + deviceName
				return
			}
			// The class bean is read once at the top and used by both the early-return checks and
			// the fallback header below.
			if (deviceClassBean != null && deviceClassBean.res != R.mipmap.icon_main_electric_vehicle) {
//            对于非电动车没有设备情况是不能进行控制室内楼层环境切换大项图标和设备类型文字展示
				return
			} else if (!fragments.isNullOrEmpty() && !fragments?.get(0).isNullOrEmpty()) {
//            对于电动车没有设备情况是不能进行控制楼层环境控制大项图标和设备类型文字展示
				return
			}
		}
		if (deviceClassBean != null) {
			mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
			mBinding.topToolbar.tvTitle.text = deviceClassBean.title
			mBinding.emptyNote.ivEmpty.setImageResource(deviceClassBean.res)
		} else {
			val deviceTitleTypeByDeviceType = getDeviceTitleByType(type, modelCodeType)
			mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
			mBinding.topToolbar.tvTitle.text = deviceTitleTypeByDeviceType?.first
			if (deviceTitleTypeByDeviceType != null) {
				mBinding.emptyNote.ivEmpty.setImageResource(deviceTitleTypeByDeviceType.second)
			}
		}
		mBinding.topToolbar.ivMore.visibility = View.GONE
		mBinding.deviceContainer.visibility = View.GONE
		mBinding.emptyNote.root.visibility = View.VISIBLE
		mBinding.emptyNote.tvEmpty.text = getString(R.string.msg_no_data)
	}

	/**
	 * 检查是否需要显示创建桌面快捷方式权限申请弹框
	 */
	private fun checkShowShortcutDialog(): Boolean {
		// Returns true only when the permission dialog was shown, so createShortcut stops there
		// and pins nothing on that tap.
		val currentTime = System.currentTimeMillis()
		val appPreferences = AppPreferences.peekInstance()
		val key = "last_check_shortcut_permission"
		val lastCheckInfo = appPreferences.getString(key, null)

		// 从未检查过，则记录检查间隔（一周）并显示弹框
		if (lastCheckInfo.isNullOrEmpty()) {
			val info = JsonObject()
			// The interval is one week in milliseconds: 7*24*60*60*1000 = 604,800,000.
			info.addProperty("checkInterval", 7 * 24 * 60 * 60 * 1000L)
			info.addProperty("lastCheckTime", currentTime)
			appPreferences.putString(key, info.toString())
			showShortcutDialog()
			return true
		}

		// 检查上次检查时间，判断是否需要显示弹框
		val info = Gson().fromJson(lastCheckInfo, JsonObject::class.java)
		val checkInterval = info.get("checkInterval").asLong
		val lastCheckTime = info.get("lastCheckTime").asLong
		// Example: a last check three days ago gives 259,200,000 ms, which is within the interval,
		// so no dialog is shown and the stored time is kept.
		if (currentTime - lastCheckTime <= checkInterval) {
			return false // 未超过检查间隔，不显示弹框
		} else {
			showShortcutDialog()
			// 更新最后检查时间为当前时间
			info.addProperty("lastCheckTime", currentTime)
			appPreferences.putString(key, info.toString())
			return true
		}
	}

	/**
	 * Detaches every cached fragment and drops the three room lists. updateRoomSet depends on
	 * this, because its `?:` defaults then always build new lists.
	 */
	private fun clearFragments() {
		if (!fragments.isNullOrEmpty()) {
			fragments?.forEach {
				it.forEach { df ->
					val ft = supportFragmentManager.beginTransaction()
					ft.remove(df)
					// Each removal commits on its own and allows state loss, so the call still
					// works from onDestroy after state has been saved.
					ft.commitAllowingStateLoss()
				}
			}
		}
		this.fragments = null
		roomDeviceSet = null
		roomInfoSet = null
	}

	/**
	 * 为当前设备创建桌面快捷方式，没有当前设备时不创建
	 */
	internal fun createShortcut(){
		if (checkShowShortcutDialog()){
			//弹框了，不做其他的操作
			return
		}
		// Nothing is pinned when no device is selected.
		val currDeviceBean = roomDeviceSet?.get(currRoomIndex)?.get(currDeviceIndex)?:return
		// Uses the device's own drawable as the icon unless it is null or recycled, then the
		// launcher icon. The extras use the same keys that the lazy intent properties read, so the
		// shortcut reopens this screen on that device and room.
		CommUtil.addPinShortcut(baseContext, currDeviceBean.id, if (null == currDeviceBean.drawable || currDeviceBean.drawable!!.isRecycled) R.mipmap.icn_launcher else currDeviceBean.drawable!!,
			currDeviceBean.roomName+" "+currDeviceBean.presetElecName, mutableListOf(
				"deviceId" to currDeviceBean.deviceId,
				"nodeId" to currDeviceBean.id,
                "type" to currDeviceBean.type,
                "model_code_type" to 0,
                "model_code" to currDeviceBean.deviceModelCode,
                "roomId" to currDeviceBean.roomId!!,
                "nodeId" to currDeviceBean.id
			),MultiRoomControlActivity::class.java)
	}

	/**
	 * Shows the fragment for the current room and device indexes. commitNow attaches it at once.
	 * The indicator and header update after 100 ms, once the fragment is in place.
	 */
	private fun doDeviceChangeNow() {
		if (!fragments.isNullOrEmpty() && !fragments?.get(currRoomIndex).isNullOrEmpty()) {
			val fragment = fragments?.get(currRoomIndex)!![currDeviceIndex]
			val ft = supportFragmentManager.beginTransaction()
			ft.replace(R.id.container_fl, fragment)
			ft.commitNowAllowingStateLoss()
			val cnt = roomDeviceSet?.get(currRoomIndex)?.size ?: 0
			mBinding.tabBar.postDelayed({
				fragment.updateIndicatorUI(cnt, currDeviceIndex)
				changeMainWidgetStateAboutDevice()
			}, 100)
			// Asks the MQTT side to subscribe to the topics of every device in the room now shown.
			EventBus.getDefault()
				.post(MQTTEvent("subscribe_device_topics", roomDeviceSet?.get(currRoomIndex)))
		} else {
			// No fragments for this room yet, so only the header and empty state are refreshed.
			changeMainWidgetStateAboutDevice()
		}
	}

	/**
	 * Rooms whose devices are already cached switch without a request. Otherwise the device
	 * request goes out, and the controllableDevices observer finishes the switch.
	 */
	private fun doRoomChangeNow(roomIndex: Int) {
		if (roomDeviceSet.isNullOrEmpty().not() && roomIndex < (roomDeviceSet?.size
				?: 0) && roomDeviceSet?.get(roomIndex).isNullOrEmpty().not()
		) {
//            有楼层且有楼层对应设备情况下，执行切换楼层设备不用再请求
			doDeviceChangeNow()
			return
		}
		val roomInfo = roomInfoSet?.get(roomIndex)
		if (null != roomInfo) mViewModel.getControllableDevices(
			roomInfo.id, type, deviceModelCode = modelCode, modelCodeType = modelCodeType, deviceId = deviceId
		)
	}

	/**
	 * Maps the type extras to a title from the device_type string array and an icon. Type 2 splits
	 * on modelCodeType: 1 uses the third entry and 0 the fourth. Unknown types return null and
	 * leave the title empty. Example: type 4 gives the fifth entry with the camera icon.
	 */
	private fun getDeviceTitleByType(type:Int,modelCodeType:Int): Pair<String, Int>? {
		val deviceTypeArray = resources.getStringArray(R.array.device_type)
		when {
			type == 1 -> return Pair(
				deviceTypeArray[0],
				R.mipmap.icon_main_switch_two
			)
			type == 3 -> return Pair(
				deviceTypeArray[1],
				R.mipmap.icon_main_socket_one
			)
			type == 2 && modelCodeType == 1 -> return Pair(
				deviceTypeArray[2],
				R.mipmap.icon_main_socket_bar_two
			)
			type == 2 && modelCodeType == 0 -> return Pair(
				deviceTypeArray[3],
				R.mipmap.icon_main_electric_vehicle
			)
			type == 4 -> return Pair(
				deviceTypeArray[4],
				R.mipmap.icon_main_monitor_camera
			)
			else -> return null
		}
	}

	private fun initRoomNavBar(roomSet: MutableList<DeviceRoomBean>?) {
		mBinding.roomLocation.visibility = View.GONE
		if (!roomSet.isNullOrEmpty()) {
			mBinding.tabBar.visibility = View.VISIBLE
			// With more than four rooms the side margins shrink from 120 dp to 100 dp, and a
			// button opens a full room-name list.
			if (roomSet.size > 4) {
				mBinding.tabBar.setClipChildrenMargin(
					DimensionUtil.dp2px(baseContext, 100f),
					DimensionUtil.dp2px(baseContext, 100f)
				)
				mBinding.roomLocation.visibility = View.VISIBLE
				mBinding.roomLocation.setOnClickListener {
					popRoomNameDialog()
				}
			} else {
				mBinding.tabBar.setClipChildrenMargin(
					DimensionUtil.dp2px(baseContext, 120f),
					DimensionUtil.dp2px(baseContext, 120f)
				)
			}
			mBinding.tabBar.loadImage { _, model, view, index ->
				val bean = model as DeviceRoomBean
				// The index tag lets roomPageChange find this page again with findViewWithTag.
				view.tag = index
				val b = index == currRoomIndex
				view.isSelected = b
				val nameTv = view.findViewById<TextView>(R.id.name_tv)
				val lineView = view.findViewById<View>(R.id.bottom_line)
				nameTv.text = bean.name
				nameTv.isSelected = b
				lineView.visibility = if (b) View.VISIBLE else View.GONE
			}
			mBinding.tabBar.setBannerData(R.layout.item_room_name, roomSet)
			// Runs once per launch from a single device. indexOfFirst gives -1 for an unknown
			// roomId, and coerceAtLeast turns that into room 0. Clearing the flag keeps later
			// reloads on the room the user chose.
			if (fromSingleDevice && !roomId.isNullOrEmpty()) {
				currRoomIndex = roomSet.indexOfFirst {
					it.id == roomId
				}
				//找不到对应的楼层时取第一个
				currRoomIndex = currRoomIndex.coerceAtLeast(0)
				fromSingleDevice = false
			}
			if (currRoomIndex != mBinding.tabBar.bannerCurrentItem) {
				mBinding.tabBar.setBannerCurrentItem(currRoomIndex, true)
			}
			doRoomChangeNow(currRoomIndex)
		} else {
			// With no rooms the bar keeps its space but is hidden, and the empty note is shown.
			mBinding.tabBar.visibility = View.INVISIBLE
			changeMainWidgetStateAboutDevice()
		}
	}

	/**
	 * Moves the selected look from the old room page to the new one, then starts at that room's
	 * first device.
	 */
	private fun roomPageChange(position: Int) {
		val refreshUI = { item: View, select: Boolean ->
			item.isSelected = select
			item.findViewById<TextView>(R.id.name_tv).isSelected = select
			item.findViewById<View>(R.id.bottom_line).visibility = if (select) View.VISIBLE else View.GONE
		}
		mBinding.tabBar.viewPager.findViewWithTag<View>(currRoomIndex)?.also {
			refreshUI(it, false)
		}
		currRoomIndex = position
		mBinding.tabBar.viewPager.findViewWithTag<View>(currRoomIndex)?.also {
			refreshUI(it, true)
		}
		currDeviceIndex = 0
		doRoomChangeNow(currRoomIndex)
	}

	/**
	 * moveToLeft means the finger moved left, so the next device is shown. Past the last device
	 * the banner moves to the next room; before the first device it moves to the previous room.
	 * Nothing happens at either end of the room list.
	 */
	private fun pageTouchEventListen(moveToLeft: Boolean) {
		if (moveToLeft) {
//左移动
			val cnt = fragments?.get(currRoomIndex)?.size ?: 0
			if (currDeviceIndex < cnt - 1) {
				currDeviceIndex++
				doDeviceChangeNow()
			} else {
				val roomPageCnt = mBinding.tabBar.realCount
				if (currRoomIndex != (roomPageCnt - 1)) {
					currDeviceIndex = 0
					mBinding.tabBar.setBannerCurrentItem(currRoomIndex + 1, true)
				}
			}
		} else {
//右移动
			if (currDeviceIndex != 0) {
				currDeviceIndex--
				doDeviceChangeNow()
			} else {
				if (currRoomIndex != 0) {
					currDeviceIndex = 0
					mBinding.tabBar.setBannerCurrentItem(currRoomIndex - 1, true)
				}
			}
		}
	}

	/**
	 * X position of the last ACTION_DOWN, used to measure the swipe on ACTION_UP.
	 */
	private var downX = 0f
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		when (ev.action) {
			MotionEvent.ACTION_DOWN -> {
				downX = ev.x
			}
			MotionEvent.ACTION_UP -> {
				//避免点击事件的误操作
				if (Math.abs(ev.x - downX) < 10) {
					return super.dispatchTouchEvent(ev)
				}
				// Only releases between 2/6 and 8/9 of the screen height count. Example: on a 1920
				// px screen that band is 640 to 1706 px.
				val top = resources.displayMetrics.heightPixels * 2 / 6
				val bottom = resources.displayMetrics.heightPixels * 8 / 9
				//属于圆盘触发事件的位置，否则无效
				if (ev.y < top || ev.y > bottom) {
					return super.dispatchTouchEvent(ev)
				}
				pageTouchEventListen((ev.x - downX > 0f).not())
			}
		}
		// The event always goes on to the normal dispatch as well, so child views still get it.
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * Sends the minute value for the current device. It does nothing when no device is selected.
	 */
	fun editChargeTimeSetting(minute: Int) {
		val curDeviceNodeData = roomDeviceSet?.get(currRoomIndex)?.get(currDeviceIndex)
		if (curDeviceNodeData != null) {
			mViewModel.updateDeviceTimeoutSetting(curDeviceNodeData.id,1,minute)
		}
	}

	override fun createViewBinding(): ActivityMultiRoomControlBinding =
		ActivityMultiRoomControlBinding.inflate(layoutInflater)


	/**
	 * Room beans from the last room-list result, in banner order.
	 */
	private var roomInfoSet: MutableList<DeviceRoomBean>? = null
	/**
	 * fragments[r][d] is the page for roomDeviceSet[r][d]; both lists grow and are cleared
	 * together.
	 */
	private var fragments: MutableList<MutableList<DeviceFragment>>? = null
	private var roomDeviceSet: MutableList<MutableList<ControllableDeviceBean>>? = null
	private var mMQTTProcessor: MQTTConnector? = null
    private var roomDeviceDialog: Dialog? = null
	/**
	 * True while the launch intent named a device whose room is still to be selected.
	 */
	private var fromSingleDevice = false
	internal val type by lazy {
		intent.getIntExtra(TYPE,0)
	}
	private val modelCode by lazy {
		intent.getStringExtra(MODEL_CODE)
	}
	internal val modelCodeType by lazy {
		intent.getIntExtra(MODEL_CODE_TYPE,0)
	}
	private val deviceId by lazy {
		intent.getStringExtra(DEVICE_ID)
	}
	private val roomId by lazy {
		intent.getStringExtra(ROOM_ID)
	}
	private val nodeId by lazy { intent.getStringExtra(NODE_ID) }
	var currRoomIndex = 0
	var currDeviceIndex = 0
    private val rdAdapter by lazy { RoomDeviceAdapter(this, this) }
    /**
     * Dialog row highlighted last in the room-name list, so the next tap can clear it.
     */
    private var lastPosition = -1
    private val rnAdapter by lazy { RoomNameAdapter(this) }

	override fun initData() {
		mViewModel.run {
			deviceMyRoomListResult.observe(this@MultiRoomControlActivity) {
				updateRoomSet(it.records)
			}
			deviceDeleteResult.observe(this@MultiRoomControlActivity) { res ->
				if (res) requestRoomSetNow()
			}
			// Fills the current room's slots from the result. When the cached list is at least as
			// long, entries are replaced in place; otherwise they are appended. currDeviceIndex
			// lands on the record whose id equals nodeId. Example: with three records and a match
			// on the second, it becomes 1.
			controllableDevices.observe(this@MultiRoomControlActivity) {
                it.records?.run {
                    val roomFragmentSet = fragments?.get(currRoomIndex)
                    val curRoomDeviceSet = roomDeviceSet?.get(currRoomIndex)
                    var index = 0
                    forEach { bean ->
                        if (bean.id == nodeId){
                            currDeviceIndex = index
                        }
                        if (!roomFragmentSet.isNullOrEmpty() && roomFragmentSet.size >= size) {
                            roomFragmentSet[index] = DeviceFragment.newInstance(bean)
                            curRoomDeviceSet?.set(index, bean)
                        } else {
                            roomFragmentSet?.add(DeviceFragment.newInstance(bean))
                            curRoomDeviceSet?.add(bean)
                        }
                        index++
                    }
                }
				doDeviceChangeNow()
			}
			deviceRenameResult.observe(this@MultiRoomControlActivity) { result ->
				if (result) requestRoomSetNow()
			}
			// While the dialog is open, success waits 6 s for the MQTT status. If loading is still
			// showing by then, the list is redrawn with a timeout toast. roomDeviceDialog also
			// holds the room-name dialog when that is open.
			deviceControlResult.observe(this@MultiRoomControlActivity) {
				if (roomDeviceDialog?.isShowing == true) {
					if (it) mBinding.tabBar.postDelayed({
						if (LoadingDialog.isShowing()) {
							rdAdapter.notifyDataSetChanged()
							ToastUtil.show(R.string.msg_switch_timeout)
							showLoadingView(false, null)
						}
					}, 6000) else rdAdapter.notifyDataSetChanged()
				}
                // A failed command also redraws the current page, so its switch shows the stored state.
                if (!it) fragments?.getOrNull(currRoomIndex)?.getOrNull(currDeviceIndex)?.refreshDeviceStatusWidget(null, null)
                // The loading view is hidden as soon as a result arrives, except while the device
                // dialog waits for the new status over MQTT.
                if (!it || roomDeviceDialog?.isShowing != true) showLoadingView(false, null)
			}
		}
	}

	override fun initView() {
		mBinding.run {
			topToolbar.ivBack.setOnClickListener { finish() }
			topToolbar.ivMore.setOnClickListener {
				showPopupBubble(it)
			}
			tabBar.setIsClipChildrenMode(true)
			tabBar.setOverlapStyle(true)
			// Manual looping and autoplay are off, so the banner index maps straight to
			// roomInfoSet.
			tabBar.setHandLoop(false)
			tabBar.setAutoPlayAble(false)
			tabBar.setOnItemClickListener(object : MyXBanner.OnItemClickListener {
				override fun onItemClick(banner: MyXBanner?, model: Any?, view: View?, position: Int) {
					roomPageChange(position)
				}

				override fun onItemLongClick(
					banner: MyXBanner?,
					model: Any?,
					view: View?,
					position: Int
				) {
					popRoomDeviceDialog()
				}
			})
			tabBar.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrollStateChanged(state: Int) {}
				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
				override fun onPageSelected(position: Int) {
					// Swiping the banner and tapping a room both go through roomPageChange.
					roomPageChange(position)
				}
			})
		}
		// A device id in the intent means the screen should open on that device's room.
		fromSingleDevice = !deviceId.isNullOrEmpty()
	}

	/**
	 * Lists the current room's devices so the user can jump to one or switch it. Rooms with fewer
	 * than two devices get no dialog.
	 */
	private fun popRoomDeviceDialog() {
		val roomDeviceList: MutableList<ControllableDeviceBean> =
            roomDeviceSet?.get(currRoomIndex) ?: ArrayList()
        //设备少于2个不弹框
        if (roomDeviceList.size < 2) return
		val curRoomInfo = roomInfoSet?.get(currRoomIndex)
		rdAdapter.refreshAdapter(roomDeviceList)
		// Tapping the device already shown closes the dialog and changes nothing.
		rdAdapter.listener = object : MultiRoomControlActivity.ItemClickListener {
			override fun itemClick(position: Int) {
				roomDeviceDialog?.dismiss()
				roomDeviceDialog = null
				if (currDeviceIndex == position) return
				currDeviceIndex = position
				doDeviceChangeNow()
			}
			override fun switchChange(position: Int, isChecked: Boolean) {
				showLoadingView(true, null)
				// 发送到云端：1-开启，0-关闭
				mViewModel.switchControl(
					roomDeviceList[position].id,
					if (isChecked) 1 else 0,
					false,
					false
				)
			}
		}
		val listener = object : MultiRoomControlActivity.ItemClickListener {
			override fun itemClick(position: Int) {
				roomDeviceDialog?.dismiss()
				roomDeviceDialog = null
				if (currDeviceIndex == position) return
				currDeviceIndex = position
				doDeviceChangeNow()
			}
			override fun switchChange(position: Int, isChecked: Boolean) {
				showLoadingView(true, null)
				// 发送到云端：1-开启，0-关闭
				mViewModel.switchControl(
					roomDeviceList[position].id,
					if (isChecked) 1 else 0,
					false,
					false
				)
			}
		}
        // Air-conditioner types get no extra listener; all other types get a PopRoomDeviceListener
        // for this room's devices.
        roomDeviceDialog = showRoomDeviceDialog(
            curRoomInfo?.name,
            2,
            2,
            rdAdapter,
            if (DeviceType.isAirCondition(modelCode,modelCodeType)) null else PopRoomDeviceListener(roomDeviceList, this)
        )
	}

	/**
	 * Callbacks for the room device list: a row tap that selects a device, and a switch toggle
	 * that sends on/off.
	 */
	interface ItemClickListener{
		fun switchChange(position:Int,isChecked:Boolean)
		fun itemClick(position:Int)
	}

	/**
	 * Lists every room with the current one highlighted. It is reachable only from the button that
	 * initRoomNavBar shows once rooms have loaded.
	 */
	private fun popRoomNameDialog() {
		val roomNameList = mutableListOf<Pair<String, Boolean>>()
		roomInfoSet!!.forEachIndexed { index, roomInfoBean ->
			roomNameList.add(Pair(roomInfoBean.name,currRoomIndex == index))
		}
		rnAdapter.refreshAdapter(roomNameList)
		lastPosition = currRoomIndex
        // lastPosition starts at the current room for each dialog, so the first tap clears its
        // highlight.
        rnAdapter.setOnItemClickListener(object : OnItemClickListener<Pair<String, Boolean>> {
            override fun onItemLongClick(position: Int, pair: Pair<String, Boolean>, view: View) {}
            override fun onItemClick(position: Int, pair: Pair<String, Boolean>, view: View) {
            // 取消上一个选中项，选中当前项
            if (lastPosition != -1) {
                rnAdapter.dataList[lastPosition] = Pair(rnAdapter.dataList[lastPosition].first, false)
            }
            rnAdapter.dataList[position] = Pair(pair.first, true)
            rnAdapter.notifyDataSetChanged()
            lastPosition = position
            // After 200 ms the banner moves and the dialog closes, so the new highlight is seen
            // before the switch.
            mBinding.tabBar.postDelayed({
                mBinding.tabBar.setBannerCurrentItem(position, true)
                roomDeviceDialog?.dismiss()
            }, 200)
        }
        })
        roomDeviceDialog = showRoomDeviceDialog("${getString(R.string.text_room_set)}（" + roomNameList.size + "）", 3, 20, rnAdapter)
	}

	/**
	 * Reloads rooms and, through the observers, the devices of the current room. Smart socket bars
	 * with modelCodeType 0 skip the request and post one default room instead.
	 */
	private fun requestRoomSetNow() {
		//该类设备不请求楼层列表，直接使用默认楼层
		if (DeviceType.isSmartSocketBar(modelCode) && modelCodeType == 0) {
			mViewModel.deviceMyRoomListResult.postValue(BaseListWrapper<DeviceRoomBean>().apply {
				this.records = listOf(DeviceRoomBean.evRoom())
			})
		} else {
			// A new room list starts again at the first device; the devices observer can then move
			// it to nodeId.
			currDeviceIndex = 0
			mViewModel.getMyRoomList(
				type = type,
				modelCodeType = modelCodeType,
				modelCode = modelCode ?: "",
				deviceId = deviceId
			)
		}
	}

	/**
	 * The MQTT connector is destroyed and fragments are removed before the base class is torn
	 * down. The indexes are also reset.
	 */
	override fun onDestroy() {
		MMKVUtil.removeDeviceClassBean()
		mMQTTProcessor?.onDestroy()
		clearFragments()
		currRoomIndex = 0
		currDeviceIndex = 0
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		// Every resume reloads the room list. When the MQTT flag is not yet set, push is started
		// and a connector is created once, and the load is held back 500 ms.
		if (App.getInstance().mqttFlag > 0) {
			requestRoomSetNow()
		} else {
			App.getInstance().initPushIfNeeded()
			if (mMQTTProcessor == null) {
				mMQTTProcessor = MQTTConnector(this).apply {
					onCreate()
				}
				// Each "start_mqtt" broadcast makes the connector check its connection again.
				LiveDataBus.get().with("start_mqtt",Int::class.java).observe(this){
					mMQTTProcessor?.checkConnectStatus()
				}
			}
			mBinding.tabBar.postDelayed({
				requestRoomSetNow()
			},500)
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private fun updateRoomSet(roomSet: List<DeviceRoomBean>?) {
		clearFragments()
		if (!roomSet.isNullOrEmpty()) {
			this.roomInfoSet = this.roomInfoSet ?: ArrayList()
			this.roomInfoSet!!.addAll(roomSet)
			this.fragments = this.fragments ?: MutableList(roomSet.size) { mutableListOf() }
			this.roomDeviceSet = this.roomDeviceSet ?: MutableList(roomSet.size) { mutableListOf() }
		}
		initRoomNavBar(this.roomInfoSet)
	}


	/**
	 * 申请创建桌面快捷方式权限，确认后跳转到应用详情设置页
	 */
	private fun showShortcutDialog() {
		val message = getString(R.string.msg_permission_shortcut_apply,getString(R.string.text_create_shortcut))
		showCommonNoticeDialog(
			message,
			getString(R.string.msg_permission_apply),
			getString(R.string.text_cancel),
			getString(R.string.text_go_setting)
		) { dialog ->
			dialog.dismiss()
			launcher?.let {
				val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
				intent.data = Uri.fromParts("package", packageName, null)
				it.launch(intent)
			}
		}
	}

	/**
	 * Builds the options menu for the current device, removing items by icon id according to the
	 * device's state. Example: a shared device with timing that is not a remote switch keeps green
	 * energy, the three timing items, delete and shortcut, which is six of eleven.
	 */
	private fun showPopupBubble(view: View) {
		val deviceSet = roomDeviceSet?.get(currRoomIndex) ?: return
		if (deviceSet.isEmpty()) {
			ToastUtil.show(R.string.tip_do_not_have_devices)
			return
		}
		val curDevice = deviceSet[currDeviceIndex]
		val items = mutableListOf(
			PopItemInfo(R.mipmap.icon_pop_forest, getString(R.string.text_green_energy)),
			PopItemInfo(R.mipmap.icn_pop_clock, getString(R.string.text_timing_set)),
			PopItemInfo(R.mipmap.icn_pop_countdown, getString(R.string.text_countdown_set)),
			PopItemInfo(R.mipmap.icn_pop_list, getString(R.string.text_task_set)),
			PopItemInfo(R.mipmap.icn_pop_reselect, getString(R.string.edit_device_name)),
			PopItemInfo(R.mipmap.icon_house, getString(R.string.rename_room)),
			PopItemInfo(R.mipmap.icn_pop_signal, getString(R.string.device_rematch)),
			PopItemInfo(R.mipmap.icon_message_setting, getString(R.string.text_notification_setting)),
			PopItemInfo(R.mipmap.icn_pop_share, getString(R.string.share_device)),
			PopItemInfo(R.mipmap.icn_pop_trash, getString(R.string.delete_device)),
			PopItemInfo(R.mipmap.icon_signpost, getString(R.string.text_create_shortcut))
		)
		//按当前设备的状态隐藏不可用的菜单项
		items.removeAll { item ->
			when (item.iconResId) {
				R.mipmap.icn_pop_clock, R.mipmap.icn_pop_countdown, R.mipmap.icn_pop_list ->
					curDevice.hasTiming <= 0
				R.mipmap.icn_pop_reselect ->
					DeviceType.isSmartSocketBar(curDevice.deviceModelCode) || (curDevice.share ?: 0) > 0
				R.mipmap.icn_pop_share -> (curDevice.share ?: 0) > 0
				R.mipmap.icn_pop_signal -> !curDevice.isRemoteSwitch()
				R.mipmap.icon_house ->
					DeviceType.isSmartSocketBar(curDevice.deviceModelCode) || (curDevice.share ?: 0) != 0
				R.mipmap.icon_message_setting ->
					curDevice.msgPushStateVoList.isNullOrEmpty() || (curDevice.share ?: 0) != 0
				else -> false
			}
		}
		popupMenuShow(view, items, listener = PopupBubbleListener(this, curDevice))
	}

	/**
	 * Finds the first cached device whose deviceId equals the event's nodeId and whose devNode
	 * equals val1. It applies the event to that device, then returns from the whole method.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun receiveRunningStatusData(event: MQTTEvent) {
		when (event.type) {
			"device_online_status", "ev_device_timeout_replay", "receive_mqtt_info" -> {
				val data = event.data!! as MqttData
				roomDeviceSet?.forEachIndexed { roomIndex, deviceSet ->
					deviceSet.forEachIndexed { deviceIndex, bean ->
						if (bean.deviceId == data.nodeId && data.val1 == bean.devNode) {
							// A switch status reading hides that device's loading view. Any
							// non-zero status brings an offline device back online. Only a changed
							// status redraws the widget and the open dialog list.
							if (event.type == "receive_mqtt_info") {
								val status = data.`val`
								val val1 = data.val1
								val fragment = fragments?.get(roomIndex)?.get(deviceIndex)
								fragment?.showLoadingView(false, null)
								//收到非关闭状态时，离线设备视为在线
								if (status != 0) {
									if (bean.onlineStatus == 0) {
										bean.onlineStatus = 1
									}
								}
								if (status != bean.switchStatus) {
									fragment?.refreshDeviceStatusWidget(val1, status)
									bean.switchStatus = status!!
									if (roomDeviceDialog?.isShowing == true) {
										rdAdapter.notifyDataSetChanged()
									}
									// Running devices that are not on screen get their start time
									// reset to now, in seconds.
									if (fragment?.isVisible != true && bean.isRunning()) {
										bean.runStartTime = (System.currentTimeMillis() / 1000).toInt()
									}
								}
								return
							}
							// A timeout reply stores the new timeout and, if the device is
							// running, restarts its run clock.
							if (event.type == "ev_device_timeout_replay") {
								if (bean.isRunning()) {
									bean.runStartTime = (System.currentTimeMillis() / 1000).toInt()
								}
								bean.timeoutDuration = data.`val`
								return
							}
							// Any other matched event is an online-status update and stores the
							// value as it is.
							bean.onlineStatus = data.`val`
							return
						}
					}
				}
			}
		}
	}

	override fun isNeedEventBus(): Boolean = true

	/**
	 * The constants are intent extra keys. control writes them and the lazy properties read them,
	 * so a key must stay the same in both places.
	 */
	companion object {
		const val DEVICE_ID = "deviceId"
		private const val MODEL_CODE = "model_code"
		private const val MODEL_CODE_TYPE = "model_code_type"
		const val NODE_ID = "nodeId"
		const val ROOM_ID = "roomId"
		private const val TYPE = "type"

		/**
		 * Starts this screen for a device type. modelCode, deviceId, nodeId and roomId are
		 * optional and narrow the view to one device and room.
		 */
		@JvmStatic
		fun control(
			type: Int,
			modelCodeType: Int,
			modelCode: String? = null,
			activity: Activity,
			deviceId: String? = null,
			nodeId: String? = null,
			roomId: String? = null
		) {
			val intent = Intent(activity, MultiRoomControlActivity::class.java)
			intent.putExtra(TYPE, type)
			intent.putExtra(MODEL_CODE_TYPE, modelCodeType)
			intent.putExtra(MODEL_CODE, modelCode)
			intent.putExtra(DEVICE_ID, deviceId)
			intent.putExtra(ROOM_ID, roomId)
			intent.putExtra(NODE_ID, nodeId)
			activity.startActivity(intent)
		}
	}
}
