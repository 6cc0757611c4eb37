/*
 * Builds the app's popup menus, dialogs and pickers as extension functions on Activity and Dialog,
 * each inflating or building its views and wiring buttons so that any result reaches the caller
 * through a lambda or listener. Most dialogs share one flow: build an AlertDialog with the
 * Common_Dialog style, call show(), size the window with setDialogWidthByMargin, then bind the
 * shared confirm and cancel buttons with MergeDialogButtonsBinding. Popups reuse popShowAnimation
 * to dim the activity window while open and restore it on dismiss. In each confirm path that calls
 * back, the dialog is dismissed before the callback runs.
 */
package com.elrivia.zysmartbulter.widget.popup

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.contrarywind.view.WheelView
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.common.isVerCodeOk
import com.elrivia.zysmartbulter.databinding.DialogCustomInputBinding
import com.elrivia.zysmartbulter.databinding.DialogEmsTextBinding
import com.elrivia.zysmartbulter.databinding.DialogMessagePushSettingBinding
import com.elrivia.zysmartbulter.databinding.DialogRoomDeviceBinding
import com.elrivia.zysmartbulter.databinding.DialogShareMemberBinding
import com.elrivia.zysmartbulter.databinding.DialogTimeoutSettingBinding
import com.elrivia.zysmartbulter.databinding.DialogUpgradeBinding
import com.elrivia.zysmartbulter.databinding.MergeDialogButtonsBinding
import com.elrivia.zysmartbulter.databinding.PopSexSelectorBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.dialog.NoticeDialog
import com.elrivia.zysmartbulter.module.util.TvTimeCounter
import com.elrivia.zysmartbulter.net.bean.MessageSetting
import com.elrivia.zysmartbulter.ui.device.control_new.OptionHourMinuteDialog
import com.elrivia.zysmartbulter.ui.user.HelpCenterActivity
import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.widget.GridSpacingItemDecoration
import com.elrivia.zysmartbulter.widget.NonSwipeableSwitch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.elrivia.zysmartbulter.module.dialog.NoticeListener
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import unnamed.rootView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

/**
 * Handles a tap on one menu row built by popupMenuShow. The row is highlighted at once, the icon
 * is tinted to match, and the listener and dismiss run 100 ms later, so the selected state is
 * drawn before the popup closes.
 */
private fun Activity.onPopItemClick(
    layout: LinearLayout, tv: TextView,
    itemInfo: PopItemInfo, rootView: View, listener: (itemValue: Int) -> Unit,
    needIndex: Boolean?,
    position: Int,
    popupWindow: PopupWindow,
    view: View
) {
    layout.isSelected = true
    tv.isSelected = true
    // Only rows with an icon have an ImageView, and popupMenuShow adds it as the first child, so
    // this cast holds whenever iconResId is set.
    itemInfo.iconResId?.let { _ ->
        (layout.children.first() as ImageView).setColorFilter(
            ContextCompat.getColor(rootView.context, R.color.color_window_background_white)
        )
    }
    // Example: with needIndex false, an item with an icon at position 2 reports its iconResId. An
    // item without an icon, or any item when needIndex is true or null, reports 2.
    view.postDelayed({
        // Without needIndex, items with an icon report their icon resource instead of the position
        val value = if (needIndex == false && itemInfo.iconResId != null) itemInfo.iconResId!! else position
        listener.invoke(value)
        popupWindow.dismiss()
    }, 100)
}

/**
 * Asks the input method manager to hide the soft keyboard attached to the window of this
 * activity's rootView.
 */
fun Activity.hideKeyBord() {
    val inputManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(this.rootView.windowToken, 0)
}

/**
 * Fades the activity window's alpha from 1 to the given value over 200 ms, linearly. It also
 * installs the popup's dismiss listener, which fades it back to 1.
 */
fun Activity.popShowAnimation(window: PopupWindow, alpha: Float) {
    val lp = this.window.attributes
    val hideAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, alpha).setDuration(200)
    hideAnimator.interpolator = LinearInterpolator()
    // The attributes object is read once here and written back on each frame, which moves the
    // window's alpha step by step toward the target.
    hideAnimator.addUpdateListener { animator ->
        lp.alpha = animator.animatedValue as Float
        this.window.attributes = lp
    }
    hideAnimator.start()
    // This replaces any dismiss listener set earlier on the popup, and a listener set later
    // replaces it, so the window would stay dimmed. Callers must not set their own dismiss
    // listener after this call.
    window.setOnDismissListener {
        val showAnimator: ValueAnimator = ValueAnimator.ofFloat(alpha, 1f).setDuration(200)
        showAnimator.interpolator = LinearInterpolator()
        showAnimator.addUpdateListener { animator ->
            val attributes = this.window.attributes
            attributes.alpha = animator.animatedValue as Float
            this.window.attributes = attributes
        }
        showAnimator.start()
    }
}

/**
 * Builds a scrolling bubble menu in code and shows it as a drop-down under rootView, on the start
 * or end side. Each tap ends up in onPopItemClick. width, itemHeight and showLeft are read with
 * !!, so passing null for any of them throws even though the types allow it.
 */
@SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
fun Activity.popupMenuShow(
    rootView: View,
    itemSet: List<PopItemInfo>,
    width: Int? = 130,
    itemHeight: Int? = 40,
    popHeight: Int? = null,
    showLeft: Boolean? = false,
    needIndex: Boolean? = false,
    listener: (itemValue: Int) -> Unit
) {
    val scrollView = ScrollView(rootView.context)
    scrollView.layoutParams = ViewGroup.LayoutParams(width!!, ViewGroup.LayoutParams.WRAP_CONTENT)
    scrollView.isVerticalScrollBarEnabled = false
    scrollView.setBackgroundResource(
        if (showLeft!!) R.drawable.layer_pop_bubble_top_left
        else R.drawable.layer_pop_bubble_top_right
    )
    // Padding values are raw pixels, not dp. The larger top padding leaves room for the bubble's
    // pointer in the background drawable.
    scrollView.setPadding(10, 40, 10, 10)
    val popMenuView = LinearLayout(rootView.context)
    val totalSize = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    popMenuView.orientation = LinearLayout.VERTICAL
    popMenuView.layoutParams = totalSize
    popMenuView.gravity = Gravity.CENTER
    popMenuView.elevation = 5f
    scrollView.addView(popMenuView)
    // width is taken as dp and converted to pixels for the popup window.
    val dpPopWidth = DimensionUtil.dpToPx(rootView.context, width)
    // A fixed height applies only when there are more than five items and popHeight is given, so
    // the ScrollView scrolls. Example: 8 items with popHeight 240 give a 240 dp window. With 4
    // items, popHeight is ignored and the window wraps its content.
    val dpPopHeight =
        if (itemSet.size > 5 && popHeight != null) DimensionUtil.dpToPx(
            rootView.context,
            popHeight
        )
        else ViewGroup.LayoutParams.WRAP_CONTENT
    // The window is created before the rows so that each row's click handler can capture it and
    // dismiss it.
    val popupWindow = PopupWindow(scrollView, dpPopWidth, dpPopHeight)
    itemSet.forEachIndexed { index, itemInfo ->
        val iconResId = itemInfo.iconResId
        val dpItemHeight = DimensionUtil.dpToPx(rootView.context, itemHeight!!)
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpItemHeight
        )
        val itemLayout = LinearLayout(rootView.context)
        itemLayout.layoutParams = linearLayoutParams
        itemLayout.orientation = LinearLayout.HORIZONTAL
        itemLayout.setBackgroundResource(R.drawable.selector_pop_item_bg)
        itemLayout.gravity = if (iconResId != null) Gravity.CENTER_VERTICAL else
            Gravity.CENTER
        // Rows with an icon are left-aligned with 10 px start padding, and text-only rows are
        // centred.
        itemLayout.setPadding(if (iconResId != null) 10 else 0, 10, 0, 10)
        iconResId?.let {
            val iconView = ImageView(rootView.context)
            iconView.setImageResource(iconResId)
            itemInfo.color?.let { id ->
                iconView.setColorFilter(
                    ContextCompat.getColor(rootView.context, id)
                )
            }
            // Icon size and the text margin below are raw pixels.
            iconView.layoutParams = LinearLayout.LayoutParams(55, 55)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            itemLayout.addView(iconView)
        }
        val tv = TextView(rootView.context)
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = if (iconResId != null) 20 else 0
            tv.layoutParams = this
            tv.textSize = 14f
            tv.text = itemInfo.title
            tv.setTextColor(
                ContextCompat.getColorStateList(
                    rootView.context,
                    R.drawable.selector_text_black_white
                )
            )
        }
        itemLayout.setOnClickListener { view ->
            onPopItemClick(itemLayout, tv, itemInfo, rootView, listener, needIndex, index,
                popupWindow, view)
        }
        itemLayout.addView(tv)
        popMenuView.addView(itemLayout)
        // A 1 px divider goes between rows but not after the last one, so 3 items get 2 dividers.
        if (index != itemSet.size - 1) {
            val divider = View(rootView.context)
            val dividerParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            )
            divider.layoutParams = dividerParam
            divider.setBackgroundColor(
                ContextCompat.getColor(rootView.context, R.color.color_border_background)
            )
            popMenuView.addView(divider)
        }
    }
    // The dim animation starts just before the popup is shown and also owns the popup's dismiss
    // listener.
    popShowAnimation(popupWindow, 0.2f)
    popupWindow.isOutsideTouchable = true
    popupWindow.showAsDropDown(
        rootView,
        0,
        0,
        if (showLeft) Gravity.START
        else Gravity.END
    )
}

/**
 * Sets the dialog window's width to the screen width minus padding dp on each side, and wraps its
 * height. Example: on a 1080 px wide screen at density 3, padding 52 gives 1080 - 312 = 768 px.
 * Every caller in this file calls it after show().
 */
fun Dialog.setDialogWidthByMargin(padding: Int) {
    val layoutParams = this.window?.attributes
    layoutParams?.apply {
        this.width = context.resources.displayMetrics.widthPixels - DimensionUtil.dpToPx(context,
            padding * 2f)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    this.window?.attributes = layoutParams
}

/**
 * Shows a dialog that asks for an account. Confirm with an empty field shows a toast and keeps the
 * dialog open. Otherwise it dismisses the dialog and passes the text to the listener. The returned
 * dialog lets the caller dismiss it later.
 */
fun Activity.showAddMemberDialog(listener: (account: String) -> Unit): Dialog {
    val dialogBinding =
        DialogShareMemberBinding.inflate(this.layoutInflater, this.rootView, false)
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(dialogBinding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(52)
    // The confirm and cancel buttons come from a merged layout, so they are bound from the same
    // root view.
    val actionBinding = MergeDialogButtonsBinding.bind(dialogBinding.root)
    actionBinding.btnConfirm.setOnClickListener {
        val account = dialogBinding.accountInput.text.toString()
        if (account.isEmpty()) {
            ToastUtil.showToast(R.string.tip_input_user_account)
        } else {
            dialog.dismiss()
            listener(account)
        }
    }
    actionBinding.btnCancel.setOnClickListener { dialog.dismiss() }
    return dialog
}

/**
 * Shortcut overload: passes null for title, cancel text and confirm text.
 */
fun <T : Activity> T.showCommonNoticeDialog(text: String, listener: NoticeListener): NoticeDialog {
    return showCommonNoticeDialog(text, null, null, null, listener)
}

/**
 * Builds a NoticeDialog through its builder, sets the title only when one is given, and shows it.
 */
fun <T : Activity> T.showCommonNoticeDialog(
    text: String,
    title: String? = null,
    cancel: String? = null,
    confirm: String? = null,
    listener: NoticeListener
): NoticeDialog {
    val dialog = NoticeDialog.NoticeDialogBuilder(this)
        .setListener(listener)
        .setMessage(text)
        .setCancelText(cancel)
        .setConfirmText(confirm)
        .build()
    title?.let {
        dialog.setTitle(it)
    }
    dialog.show()
    // It is made non-cancelable after showing, so back presses and outside taps do not close it
    // and the user must use its buttons.
    dialog.setCancelable(false)
    return dialog
}

/**
 * Shows a name input for a room or a scene and returns the trimmed-down text to the listener. For
 * a room, the text is passed unchanged. For a scene, the text_model string is appended on confirm.
 */
fun Activity.showCustomInputDialog(
    isRoom: Boolean,
    value: String? = null,
    listener: (String) -> Unit
): Dialog {
    val inputDialogBinding =
        DialogCustomInputBinding.inflate(this.layoutInflater, this.rootView, false)
    val tipWarn: String
    var builtInStr: String? = value
    // Rooms allow up to 15 characters, and value is prefilled as given.
    if (isRoom) {
        tipWarn = getString(R.string.msg_input, getString(R.string.text_room_name))
        inputDialogBinding.titleTv.text = getString(R.string.rename_room)
        inputDialogBinding.inputEt.hint = tipWarn
        inputDialogBinding.inputEt.filters = arrayOf(InputFilter.LengthFilter(15))
    } else {
        tipWarn = getString(R.string.msg_input, getString(R.string.text_scene_name))
        // For scenes, the last two characters of value are dropped before editing, and text_model
        // is shown as a separate suffix view and added back on confirm. A null or empty value
        // means a new scene: there is no prefill and the add title is used.
        builtInStr =
            if (value.isNullOrEmpty()) null
            else value.substring(0, value.length - 2)
        inputDialogBinding.titleTv.text =
            if (value.isNullOrEmpty()) getString(R.string.text_scene_add)
            else getString(R.string.text_scene_modify)
        inputDialogBinding.inputEt.hint = tipWarn
        // Scene names are limited to 4 characters and also pass through
        // CommUtil.chineseInputFilter.
        inputDialogBinding.inputEt.filters =
            arrayOf(InputFilter.LengthFilter(4), CommUtil.chineseInputFilter)
        inputDialogBinding.suffixTv.visibility = View.VISIBLE
        inputDialogBinding.suffixTv.text = getString(R.string.text_model)
    }
    if (!builtInStr.isNullOrEmpty()) {
        inputDialogBinding.inputEt.text = SpannableStringBuilder(builtInStr)
    }

    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(inputDialogBinding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(52)

    val binding = MergeDialogButtonsBinding.bind(inputDialogBinding.root)
    binding.btnConfirm.setOnClickListener {
        val srcVal = inputDialogBinding.inputEt.text.toString()
        // Empty input shows the same hint text as a toast and leaves the dialog open.
        if (srcVal.isEmpty()) {
            ToastUtil.showToast(baseContext, tipWarn)
        } else {
            val pattern = if (!isRoom) "${srcVal}${getString(R.string.text_model)}" else srcVal
            dialog.dismiss()
            listener(pattern)
        }
    }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    return dialog
}

/**
 * Shows a verification code dialog for the given phone number. It returns a 60 second countdown
 * with 1 second ticks bound to the get-code view. The countdown is not started here, so the caller
 * drives it, and dismissing the dialog cancels it.
 */
fun Activity.showEMSDialog(phone: String, listener: EmsDialogListener): TvTimeCounter {
    val dialogBinding =
        DialogEmsTextBinding.inflate(this.layoutInflater, this.rootView, false)
    dialogBinding.phoneNumberTv.text = phone
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(dialogBinding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(52)
    val timeCount: TvTimeCounter =
        TvTimeCounter(dialogBinding.tvGetVerCode, 60000, 1000)
    dialog.setOnDismissListener { timeCount.cancelCount() }
    val binding = MergeDialogButtonsBinding.bind(dialogBinding.root)
    binding.btnConfirm.setOnClickListener {
        val verCode = dialogBinding.verCodeEditText.text.toString()
        // The code must pass isVerCodeOk. If not, a toast is shown and the dialog stays open.
        if (!verCode.isVerCodeOk()) {
            ToastUtil.showToast(R.string.tip_input_right_verify_code)
        } else {
            dialog.dismiss()
            listener.submit(verCode)
        }
    }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    // Tapping get-code only calls sendSms. Any countdown start is up to the listener.
    dialogBinding.tvGetVerCode.setOnClickListener {
        listener.sendSms()
    }
    return timeCount
}

/**
 * Builds one row per MessageSetting, each with a label and a switch. On submit it reads every row
 * back into JSON objects for the listener. Rows carry their messageType in the row tag, and the
 * switch is found by the "switchBtn" tag.
 */
fun Activity.showMessageSettingDialog(
    settingSet: List<MessageSetting>,
    listener: (settingSet: List<JsonObject>) -> Unit
): Dialog {
    val dialogBinding =
        DialogMessagePushSettingBinding.inflate(this.layoutInflater, this.rootView, false)
    for (setting in settingSet) {
        val subView = LinearLayout(this)
        subView.orientation = LinearLayout.HORIZONTAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        subView.layoutParams = layoutParams

        val labelTv = TextView(this)
        labelTv.text = setting.messageName
        labelTv.textSize = 14f
        labelTv.setTextColor(ContextCompat.getColor(this, R.color.color_text_black_202021))
        subView.addView(labelTv)

        val switchBtn = NonSwipeableSwitch(this)
        switchBtn.tag = "switchBtn"
        // Any switchState above 0 counts as on.
        switchBtn.isChecked = setting.switchState > 0
        // Settings of message type 2 or 4 show their state but cannot be toggled. They are still
        // included in the submitted list.
        switchBtn.isEnabled = !(
                setting.messageType == 2 ||
                        setting.messageType == 4
                )
        // Switch size and margin are raw pixels.
        val switchLayout = LinearLayout.LayoutParams(150, 30)
        switchLayout.marginStart = 30
        switchBtn.layoutParams = switchLayout
        subView.addView(switchBtn)
        subView.tag = setting.messageType
        dialogBinding.switchContainer.addView(subView)
    }
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(dialogBinding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(20)
    val binding = MergeDialogButtonsBinding.bind(dialogBinding.root)
    binding.btnConfirm.text = getString(R.string.submit)
    binding.btnConfirm.setOnClickListener {
        val switchStates = mutableListOf<JsonObject>()
        // Every child of switchContainer is read back and cast to an Int? tag, so the container is
        // expected to hold only these rows. The output follows row order. Example: a checked row
        // of type 3 becomes {"messageType":3,"switchState":1}.
        for (index in 0 until dialogBinding.switchContainer.childCount) {
            val child = dialogBinding.switchContainer.getChildAt(index)
            val msgType = child.tag as Int?
            val childBtn: NonSwipeableSwitch? = child.findViewWithTag("switchBtn")
            switchStates.add(JsonObject().apply {
                addProperty("messageType", msgType)
                addProperty("switchState", if (childBtn != null && childBtn.isChecked) 1 else 0)
            })
        }
        dialog.dismiss()
        listener(switchStates)
    }
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
    return dialog
}

/**
 * Shows a grid of the given adapter's items, with spanCount columns and 5 dp spacing. A slider
 * side panel is shown only when sliderListener is supplied.
 */
fun Activity.showRoomDeviceDialog(
    title: String?,
    spanCount: Int,
    maxDataSize: Int,
    adapter: BaseAdapter<*, *>? = null,
    sliderListener: ((value: Int) -> Unit)? = null
): Dialog {
    val dialogBinding =
        DialogRoomDeviceBinding.inflate(this.layoutInflater, this.rootView, false)
    dialogBinding.titleTv.text = title
    dialogBinding.containerList.adapter = adapter
    val decoration =
        GridSpacingItemDecoration(spanCount, DimensionUtil.dpToPx(baseContext, 5f), true)
    dialogBinding.containerList.addItemDecoration(decoration)
    dialogBinding.containerList.layoutManager = GridLayoutManager(this, spanCount)
    dialogBinding.containerList.overScrollMode = ScrollView.OVER_SCROLL_NEVER
    dialogBinding.rightWrapper.visibility =
        if (sliderListener != null) View.VISIBLE
        else View.GONE
    // The slider listener is always attached, but it forwards values only when sliderListener is
    // non-null.
    dialogBinding.slider.addOnIntValueChangeListener { slider, value, _ ->
        sliderListener?.invoke(value)
    }
    // Build dialog
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(dialogBinding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.show()
    // Size window
    val dialogWindow = dialog.window
    dialogWindow?.apply {
        // Adds 50 px of bottom padding to the dialog's decor view.
        decorView.setPadding(0, 0, 0, 50)
        val windowLayout = attributes.apply {
            // Width is the screen width minus 40 px, not a dp margin as in setDialogWidthByMargin.
            width = this@showRoomDeviceDialog.resources.displayMetrics.widthPixels - 40
            // The height is capped only when the adapter has more than maxDataSize items. Example:
            // on a 2400 px tall screen, 2400 * 2 / 3 + 100 = 1700 px. With no adapter, a null list
            // or fewer items, the height stays at the dialog default.
            if (adapter?.dataList != null) {
                if (adapter.dataList!!.size > maxDataSize) {
                    height = this@showRoomDeviceDialog.resources.displayMetrics.heightPixels * 2 / 3 + 100
                }
            }
        }
        this.attributes = windowLayout
    }
    return dialog
}

/**
 * Shows a bottom wheel picker for sex, preselects defaultValue, and hands the chosen pair of label
 * and code to the listener on confirm.
 */
fun Activity.showSexSelectorPop(
    defaultValue: String,
    sexSelectedListener: OnSexSelectedListener
): PopupWindow {
    val binding = PopSexSelectorBinding.inflate(LayoutInflater.from(this), parent as ViewGroup?, false)
    // The last argument makes the popup focusable.
    val window = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    window.animationStyle = R.style.pop_from_bottom_anim
    window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    var defIndex = 0
    val values = mutableListOf<Pair<String, String>>()
    val sexArray = resources.getStringArray(R.array.sex_array)
    val sexValues = arrayOf("M", "F")
    // sex_array labels are paired by index with the codes "M" and "F". The wheel starts at the
    // entry whose code equals defaultValue, or at index 0 if none matches.
    sexArray.forEachIndexed { index, s ->
        val svInfo = Pair(s, sexValues[index])
        values.add(svInfo)
        if (TextUtils.equals(svInfo.second, defaultValue)) defIndex = index
    }
    binding.tvCancel.setOnClickListener { window.dismiss() }
    binding.tvConfirm.setOnClickListener {
        // The wheel shows sexArray in the same order as values, so currentItem indexes the
        // matching pair.
        sexSelectedListener.onSexSelected(values[binding.wheelView.currentItem])
        window.dismiss()
    }
    binding.wheelView.setAdapter(ArrayWheelAdapter(sexArray.toMutableList()))
    binding.wheelView.currentItem = defIndex
    binding.wheelView.setCyclic(false)
    binding.wheelView.setTextSize(17f)
    binding.wheelView.setTextColorCenter(getColor(R.color.color_text_blue_1890ff))
    binding.wheelView.setTextColorOut(getColor(R.color.color_text_grey_949494))
    binding.wheelView.setBackgroundColor(getColor(R.color.color_transparent))
    binding.wheelView.setDividerType(WheelView.DividerType.FILL)
    binding.wheelView.setDividerColor(getColor(R.color.color_text_blue_1890ff))
    binding.wheelView.setLineSpacingMultiplier(3f)
    binding.wheelView.setItemsVisibleCount(6)
    // The window is dimmed to 0.8 and restored when the popup closes.
    popShowAnimation(window, 0.8f)
    return window
}

/**
 * Shows a timeout setting with a duration and an operation choice, and reports the operation type
 * and total minutes to the listener.
 */
fun Activity.showTimeoutSettingDialog(
    duration: Int?,
    listener: (operation: Int, totalMin: Int) -> Unit
): Dialog {
    val dialogBinding =
        DialogTimeoutSettingBinding.inflate(this.layoutInflater, this.rootView, false)
    // A null duration defaults to 480 minutes. Example: 135 becomes 2 h 15 min.
    val totalMin: Int = duration ?: 8.times(60)
    var hour: Int = totalMin / 60
    var min: Int = totalMin % 60
    dialogBinding.hourTv.text = hour.toString()
    dialogBinding.minuteTv.text = min.toString()
    dialogBinding.durationLayout.setOnClickListener {
        // The hour/minute picker updates both the text views and the captured hour and min, so
        // reopening it starts from the last pick. The cast requires this activity to be a
        // FragmentActivity.
        OptionHourMinuteDialog(hour, min) { newHour, newMinute ->
            dialogBinding.hourTv.text = newHour.toString()
            dialogBinding.minuteTv.text = newMinute.toString()
            hour = newHour
            min = newMinute
        }
            .show((this as FragmentActivity).supportFragmentManager, OptionHourMinuteDialog::class.java.name)
    }
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(dialogBinding.root)
    // Not cancelable: only the buttons close it.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(52)
    dialogBinding.root.translationZ = 10f
    dialogBinding.helpButton.setOnClickListener {
        val intent = Intent(this, HelpCenterActivity::class.java)
        startActivity(intent)
    }

    val binding = MergeDialogButtonsBinding.bind(dialogBinding.root)
    binding.btnConfirm.setOnClickListener {
        val operation = dialogBinding.operationGroup.checkedRadioButtonId
        // Confirm reads the values back from the text views, which always hold numbers set by this
        // function.
        val dialogHour: Int = dialogBinding.hourTv.text.toString().toInt()
        val dialogMin: Int = dialogBinding.minuteTv.text.toString().toInt()
        // Only the notify_rb button gives 0. Any other checked id, including none, gives 1.
        val operationType = if (operation == R.id.notify_rb) 0 else 1
        // Example: 2 h 15 min gives 2 * 60 + 15 = 135.
        val sumMin = dialogHour.times(60).plus(dialogMin)
        dialog.dismiss()
        listener(operationType, sumMin)
    }
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }
    return dialog
}

/**
 * Shows the non-cancelable upgrade prompt. The cancel button appears only when canSkip is true,
 * and confirm dismisses the dialog and calls listener.
 */
fun Activity.showUpgradeDialog(
    version: String,
    fileSize: Long,
    content: String,
    canSkip: Boolean,
    listener: () -> Unit
) {
    val view = this.rootView
    val binding = DialogUpgradeBinding.inflate(this.layoutInflater, view, false)
    binding.tvVersion.text = getString(R.string.msg_need_upgrade_version, version)
    // A positive fileSize shows the formatted size and an upgrade label. Zero or negative switches
    // to the store message and a go-to-store label.
    if (fileSize > 0) {
        val newFileSize = CommUtil.getFileSize(fileSize)
        binding.tvFileSize.text = getString(R.string.msg_new_version_size, newFileSize)
        binding.btnConfirm.text = getString(R.string.text_upgrade)
    } else {
        binding.tvFileSize.text = getString(R.string.msg_new_version_store)
        binding.btnConfirm.text = getString(R.string.text_go_store)
    }
    binding.tvContent.text = content
    // Lets links inside content respond to taps.
    binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    val builder = AlertDialog.Builder(this, R.style.Common_Dialog)
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
    dialog.setDialogWidthByMargin(20)
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        listener()
    }

    binding.btnCancel.visibility = if (canSkip) View.VISIBLE else View.GONE
    binding.btnCancel.setOnClickListener { dialog.dismiss() }
}

/**
 * Hides the keyboard and opens a date picker preset to yyyyMMdd parsed with pattern. If the string
 * is empty or does not parse, the picker falls back to the current date.
 */
fun Activity.showYearMonthDaySelector(
    yyyyMMdd: String, pattern: String,
    listener: OnTimeSelectListener
) {
    hideKeyBord()
    val selectedDate = Date()
    if (!TextUtils.isEmpty(yyyyMMdd)) {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        try {
            val date = format.parse(yyyyMMdd)
            if (date != null) {
                selectedDate.time = date.time
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    // The flags follow the picker's year, month, day, hour, minute, second order. "yyyy-MM-dd"
    // shows year, month and day, and "yyyy-MM" shows year and month. Any other pattern shows only
    // the year.
    val constrains =
        when (pattern) {
            "yyyy-MM-dd" -> booleanArrayOf(true, true, true, false, false, false)
            "yyyy-MM" -> booleanArrayOf(true, true, false, false, false, false)
            else -> booleanArrayOf(true, false, false, false, false, false)
        }
    val minSelectDate = Calendar.getInstance()
    // Sets the lower bound to 1 January 1900. The upper bound is now, so future dates cannot be
    // picked.
    minSelectDate[1900, 0] = 1
    val maxSelectDate = Calendar.getInstance()
    maxSelectDate.time = Date()
    val currentDate = Calendar.getInstance()
    currentDate.time = selectedDate

    val timePickerView = TimePickerBuilder(this, listener)
        .setBgColor(ContextCompat.getColor(this, R.color.color_window_background_white))
        .setTextColorOut(ContextCompat.getColor(this, R.color.color_text_grey_949494))
        .setTextColorCenter(ContextCompat.getColor(this, R.color.color_text_blue_1890ff))
        .setType(constrains)
        .setCancelText(this.getString(R.string.cancel))
        .setSubmitText(this.getString(R.string.define))
        .setLineSpacingMultiplier(3f)
        .setRangeDate(minSelectDate, maxSelectDate)
        .setDate(currentDate)
        .setDividerColor(ContextCompat.getColor(this, R.color.color_text_blue_1890ff))
        .setDividerType(WheelView.DividerType.FILL)
        .setItemsVisibleCount(6)
        .setTextSize(17)
        .setSubmitColor(ContextCompat.getColor(this, R.color.color_text_blue_1890ff))
        .setCancelColor(ContextCompat.getColor(this, R.color.color_text_grey_949494))
        .build()
    timePickerView.show()
}
