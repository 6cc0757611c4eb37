/*
 * Shows a stacked bar chart of energy values for a week tab or a year tab, and pages back through
 * earlier periods. The tab bar and the previous/next buttons change tabIndex and intervalIndex,
 * then ask DeviceViewModel.getUserEnergySet for that period. Each nodeEnergyResult update stores
 * the list, sets whether the next button shows, and rebuilds the chart. The two index fields are
 * the state shared between the click handlers and the result observer.
 */
package com.elrivia.zysmartbulter.ui.device.statistics

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityUserEnergyBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import com.elrivia.zysmartbulter.widget.mtablayout.TabEntity

class UserEnergyActivity : BaseMVVMActivity<ActivityUserEnergyBinding, DeviceViewModel>() {

    private var nodeEnergySet: List<NodeEnergyBean>? = null
    /**
     * Previous adds one and next subtracts one. Next is only visible while this is above 0, so the
     * buttons never request a negative offset.
     */
    private var intervalIndex: Int = 0 // 0 current period, n periods back
    private var tabIndex: Int = 0 // 0 week, 1 year

    override fun createViewBinding(): ActivityUserEnergyBinding {
        return ActivityUserEnergyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.apply {
            topToolbar.title.text = getString(R.string.text_green_energy)
            topToolbar.title.visibility = View.VISIBLE
            topToolbar.back.setOnClickListener { finish() }
            topToolbar.right.text = getString(R.string.detail)
            topToolbar.right.visibility = View.VISIBLE
            topToolbar.right.setOnClickListener {
                Intent(this@UserEnergyActivity, UserEnergyDetailActivity::class.java).run {
                    if (this !is Activity) {
                        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(this)
                }
            }
            val tabTitle = mutableListOf(
                getString(R.string.text_energy_daily),
                getString(R.string.text_energy_monthly
                ))
            // Builds one anonymous tab entity per title, and each entity returns the title at its
            // own index.
            tabBar.setTitles(List<TabEntity>(tabTitle.size, init = {
                object : BaseTabEntity() {
                    override fun getTitle(): String {
                        return tabTitle[it]
                    }
                }
            }))
            tabBar.setCurrentTab(tabIndex)
            tabBar.setTabChangedListener {
                // A tab switch always restarts at the current period before requesting. initButton
                // then relabels the buttons for the new tab.
                intervalIndex = 0
                tabIndex = it
                mViewModel.getUserEnergySet(tabIndex, intervalIndex)
                initButton()
            }

            chartBottom.setNoDataText(getString(R.string.msg_no_data))
            chartBottom.setNoDataTextColor(Color.BLACK)
        }
        initButton()
    }

    /**
     * Reattaches both click listeners and disables previous. Previous is only enabled again once
     * initBarChart draws a non-empty result.
     */
    private fun initButton() {
        mBinding.apply {
            btnPrevious.isEnabled = false
            btnPrevious.setOnClickListener {
                intervalIndex++
                mViewModel.getUserEnergySet(tabIndex, intervalIndex)
            }
            btnNext.setOnClickListener {
                intervalIndex--
                mViewModel.getUserEnergySet(tabIndex, intervalIndex)
            }
            btnNext.visibility = View.GONE
            // Next appears only after moving back. For example, one previous tap gives
            // intervalIndex 1, and the next result then shows the button.
            if (intervalIndex > 0) btnNext.visibility = View.VISIBLE
            if (tabIndex == 0) {
                btnPrevious.text =
                    getString(R.string.text_previous_some, getString(R.string.text_week))
                btnNext.text = getString(R.string.text_next_some, getString(R.string.text_week))
            } else {
                btnPrevious.text =
                    getString(R.string.text_previous_some, getString(R.string.text_one_year))
                btnNext.text = getString(R.string.text_next_some, getString(R.string.text_one_year))
            }
        }
    }

    override fun initData() {
        mViewModel.apply {
            // Each result replaces the stored list. The button state and chart are then rebuilt
            // from it.
            nodeEnergyResult.observe(this@UserEnergyActivity) {
                nodeEnergySet = it
                changeNext()
                initBarChart()
            }
        }
        mViewModel.getUserEnergySet(tabIndex, intervalIndex)
    }

    /**
     * Repeats initButton's visibility rule, because paging taps request data without calling
     * initButton.
     */
    private fun changeNext() {
        mBinding.btnNext.visibility = View.GONE
        if (intervalIndex > 0) mBinding.btnNext.visibility = View.VISIBLE
    }

    private fun initBarChart() {
        // Clearing first means a null or empty result shows the no-data text instead of the
        // previous bars.
        mBinding.chartBottom.clear()
        nodeEnergySet?.let {
            // This returns from initBarChart itself, so on an empty list btnPrevious keeps its
            // current enabled state.
            if (it.isEmpty()) return
            mBinding.chartBottom.apply {
                description.setEnabled(false)

                setDrawGridBackground(false)
                setDrawBarShadow(false)
                setDrawValueAboveBar(false)

                val xAxis = this.xAxis
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) //设置x轴的显示位置
                xAxis.setDrawGridLines(false)
                xAxis.setDrawLabels(true) //设置绘制Label
                xAxis.setGranularity(1f) //设置两个Value之间的间隔
                // One label per entry, without forcing the count; with granularity 1 each bar gets
                // its own label.
                xAxis.setLabelCount(nodeEnergySet!!.size, false) // 设置标签数量
                xAxis.setAxisMinimum(0f)
                xAxis.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Maps an x value to an entry's label. With 7 entries, 3.0 gives item 3's
                        // label and 9.0 wraps to item 2. Negative values give an empty label.
                        return if (value >= 0) nodeEnergySet?.get(value.toInt() % nodeEnergySet!!.size)?.label ?: "" else ""
                    }
                })

                val leftAxis = axisLeft
                // Both axes start at 0 with five evenly forced labels and extra space above the
                // tallest bar, so they stay aligned.
                leftAxis.setLabelCount(5, true)
                leftAxis.setSpaceTop(10f)
                leftAxis.setAxisMinimum(0f)
                val rightAxis = axisRight
                rightAxis.setLabelCount(5, true)
                rightAxis.setSpaceTop(10f)
                rightAxis.setAxisMinimum(0f)

                val barEntries = arrayListOf<BarEntry>()
                // Stays 0 when no entry has details, so the first bar is highlighted.
                var initIndex = 0
                nodeEnergySet!!.forEachIndexed { index, nodeEnergyBean ->
                    // focus the chart on the last entry that has details
                    if (!nodeEnergyBean.detailSet.isNullOrEmpty()) {
                        initIndex = index
                    }
                    // Each bar stacks two values, energyVal at the bottom and extraVal0 on top; a
                    // null value counts as 0.
                    barEntries.add(BarEntry(index.toFloat(), floatArrayOf(
                        nodeEnergyBean.energyVal?.toFloat()?:0.0.toFloat(),
                        nodeEnergyBean.extraVal0?.toFloat()?:0.0.toFloat()
                    )))
                }
                // Always true at this point, since empty lists returned earlier.
                mBinding.btnPrevious.isEnabled = !nodeEnergySet.isNullOrEmpty()
                // The legend label follows the tab: 0 means the week text, and any other tab means
                // the year text.
                val label = getString(if (tabIndex == 0) R.string.msg_last_week_data else R.string.msg_last_year_data)
                val set1 = BarDataSet(barEntries, label)

                // 设置颜色
                set1.setColors(ColorTemplate.COLORFUL_COLORS.copyOfRange(0, 2).toList())

                set1.setValueTextColor(Color.WHITE)
                set1.setHighLightAlpha(125)
                // Labels follow the stack order: the self text names energyVal and the share text
                // names extraVal0.
                set1.setStackLabels(
                    arrayOf(
                        getString(R.string.text_self),
                        getString(R.string.text_share)
                    )
                )

                val data = BarData(set1)
                // A width of 0.9 on a 1-unit spacing leaves a gap between bars. setFitBars then
                // widens the x range so the edge bars are not cut off.
                data.setBarWidth(0.9f)

                mBinding.chartBottom.setData(data)
                mBinding.chartBottom.setFitBars(true)
                // Highlights the bar at initIndex in data set 0, and passes true so selection
                // listeners are called too.
                mBinding.chartBottom.highlightValue(initIndex.toFloat(), 0, true)
                mBinding.chartBottom.animateY(700)
            }
        }
    }

    override fun onDestroy() {
        // Resets the period and tab fields before teardown.
        tabIndex = 0
        intervalIndex = 0
        super.onDestroy()
    }
}
