/*
 * Shows a per-device energy list for one day or one month. The tab bar picks daily or monthly, and
 * the toolbar's right button opens a date picker. Each choice calls the view model's
 * getUserEnergyDetailSet with tabIndex and a date string. initData observes the results, puts a
 * blank header row in front and refreshes the adapter. getDatestamp must run before each read of
 * datestamp, because the non-null assertions depend on it having been set.
 */
package com.elrivia.zysmartbulter.ui.device.statistics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityUserEnergyDetailBinding
import com.elrivia.zysmartbulter.databinding.ItemDeviceEnergyBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.EnergyDetailBean
import com.elrivia.zysmartbulter.util.DateUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import com.elrivia.zysmartbulter.widget.mtablayout.TabEntity
import com.elrivia.zysmartbulter.widget.popup.showYearMonthDaySelector
import java.text.SimpleDateFormat
import java.util.Locale

class UserEnergyDetailActivity : BaseMVVMActivity<ActivityUserEnergyDetailBinding, DeviceViewModel>() {

    private var tabIndex = 0
    private var datestamp: String? = null

    private val mAdapter by lazy {
        object : BaseAdapter<EnergyDetailBean, ItemDeviceEnergyBinding>(baseContext) {
            @SuppressLint("SetTextI18n")
            override fun bind(
                holder: BaseViewHolder<ItemDeviceEnergyBinding>,
                binding: ItemDeviceEnergyBinding,
                itemData: EnergyDetailBean,
                position: Int
            ) {
                val point = "·"
                // Row 0 is the blank EnergyDetailBean that initData inserts, so its itemData is
                // ignored and column headings are drawn instead.
                if (position == 0) {
                    binding.titleText.text = "  " + context.getString(R.string.text_appliance_name)
                    binding.valueText.text =
                        context.getString(R.string.text_total_energy, point).replace("\n", "")
                } else {
                    // shared devices are marked with a dot
                    val isShare = itemData.isShare?.let {
                        // A null or non-positive isShare gives an empty marker, so only isShare >
                        // 0 appends the dot after the device name.
                        if (it > 0)
                            point
                        else ""
                    } ?: ""

                    binding.titleText.text =
                        "【${itemData.roomName} ${itemData.applianceName}】\n${itemData.deviceName}  $isShare"
                    binding.valueText.text = itemData.energyVal.toString()
                }
            }

            override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemDeviceEnergyBinding {
                return ItemDeviceEnergyBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            }

            override fun isDisplayNoDataView(): Boolean {
                return true
            }
        }
    }

    /**
     * Stores yesterday's date in [datestamp] and returns the pattern used for the current tab.
     */
    private fun getDatestamp(): String {
        val format = if (tabIndex == 0) "yyyy-MM-dd" else "yyyy-MM"
        // DateUtil.getDate(-1) is treated as yesterday, and the millisecond time is turned into
        // seconds for DateUtil.format. With tabIndex 1, only the year and month of yesterday are
        // kept, because the pattern is "yyyy-MM".
        datestamp = DateUtil.format((DateUtil.getDate(-1).time / 1000).toInt(), format)
        return format
    }

    override fun createViewBinding(): ActivityUserEnergyDetailBinding {
        return ActivityUserEnergyDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.energyDetailResult.observe(this) {
            // The header is only inserted into a non-empty result, so an empty response is not
            // turned into a lone header row. The insert happens in place, on the list the LiveData
            // emitted.
            if (it.isNotEmpty()) {
                (it as MutableList<EnergyDetailBean>).add(0, EnergyDetailBean())
            }
            mAdapter.refreshAdapter(it)
        }
    }

    override fun initView() {
        mBinding.topToolbar.tvTitle.text = getString(R.string.text_device_energy0)
        mBinding.topToolbar.tvTitle.visibility = View.VISIBLE
        mBinding.topToolbar.btnBack.setOnClickListener { finish() }
        mBinding.topToolbar.tvRight.text = getString(R.string.text_check)
        mBinding.topToolbar.tvRight.visibility = View.VISIBLE
        mBinding.topToolbar.tvRight.setOnClickListener {
            val format = getDatestamp()
            // The picker always opens at yesterday, which the previous line just set, not at the
            // last date picked.
            showYearMonthDaySelector(datestamp!!, format) { date, _ ->
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                val formatDate = sdf.format(date)
                mViewModel.getUserEnergyDetailSet(tabIndex, formatDate)
            }
        }
        // The order of titles must match tabIndex: index 0 is daily and uses "yyyy-MM-dd", index 1
        // is monthly and uses "yyyy-MM".
        val titleList = mutableListOf(
            getString(R.string.text_energy_daily),
            getString(R.string.text_energy_monthly)
        )
        mBinding.tabBar.setTitles(List<TabEntity>(titleList.size) {
            object : BaseTabEntity() {
                override fun getTitle(): String {
                    return titleList[it]
                }
            }
        })

        mBinding.tabBar.setCurrentTab(tabIndex)
        // Switching tabs drops any date picked earlier and reloads for yesterday in the new
        // granularity.
        mBinding.tabBar.setTabChangedListener { position ->
            tabIndex = position
            getDatestamp()
            mViewModel.getUserEnergyDetailSet(tabIndex, datestamp!!)
        }

        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(baseContext)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL))
        // The first load uses the initial tab, 0, so it fetches yesterday's daily figures.
        getDatestamp()
        mViewModel.getUserEnergyDetailSet(tabIndex, datestamp!!)
    }

    override fun onDestroy() {
        tabIndex = 0
        super.onDestroy()
    }

}
