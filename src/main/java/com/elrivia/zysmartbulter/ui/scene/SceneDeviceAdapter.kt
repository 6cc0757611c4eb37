/*
 * Binds each scene device to a list row showing its icon, its room and appliance names, its device
 * name and whether the action opens or closes it. Taps on the row's button are passed back by
 * position through listener, which SceneActivity assigns.
 */
package com.elrivia.zysmartbulter.ui.scene

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemSceneDeviceBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.net.bean.UserSceneDeviceBean
import unnamed.load

class SceneDeviceAdapter(
    private val activity: SceneActivity,
    context: Context
) : BaseAdapter<UserSceneDeviceBean, ItemSceneDeviceBinding>(context) {

    /**
     * Receives the adapter position of the tapped button; while null, taps do nothing.
     */
    var listener: ((Int) -> Unit)? = null

    override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int) =
        ItemSceneDeviceBinding.inflate(LayoutInflater.from(context), viewGroup, false)

    override fun isDisplayNoDataView() = true

    override fun bind(
        holder: BaseViewHolder<ItemSceneDeviceBinding>,
        binding: ItemSceneDeviceBinding,
        itemData: UserSceneDeviceBean,
        position: Int
    ) {

        itemData.applianceUrl?.let { binding.iconIv.load(it) }
        // The elvis applies before the comparison, so a null action counts as 0: action 1 shows
        // open, while 0, a negative value or null shows close.
        val action = if (itemData.action ?: 0 > 0)
            activity.getString(R.string.text_open) else activity.getString(R.string.text_close)
        binding.titleTv.text = itemData.roomName + " " + itemData.applianceName
        binding.subTitleTv.text =
            activity.getString(R.string.text_device_name) + itemData.deviceName
        binding.contentTv.text =
            activity.getString(R.string.text_option_action) + "：" + action
        // The position is captured when the row is bound, so the callback reports the index the
        // row had at that bind.
        binding.buttonTv.setOnClickListener {
            listener?.invoke(position)
        }
    }
}
