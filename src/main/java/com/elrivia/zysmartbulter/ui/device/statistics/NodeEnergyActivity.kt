/*
 * Shows a node's energy use as a bar chart of periods (daily or monthly tab) plus a line chart
 * with the detail of the selected bar. Tab changes and the previous/next buttons change tabIndex
 * and intervalIndex and request data through DeviceViewModel. Each nodeEnergyResult emission is
 * stored in nodeEnergySet and rebuilds the bar chart. The bar chart's selection listener then
 * builds the line chart from that bar's detailSet. The axis label formatters read nodeEnergySet
 * and currColumn when they draw, so both must be set before the charts render.
 */
package com.elrivia.zysmartbulter.ui.device.statistics

import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityNodeEnergyBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.mtablayout.BaseTabEntity
import java.text.DecimalFormat

/**
 * 节点能效
 */
class NodeEnergyActivity : BaseMVVMActivity<ActivityNodeEnergyBinding, DeviceViewModel>() {
    /**
     * Throws if the "data" extra is missing; every request also calls toLong on it, so it must be
     * numeric.
     */
    private val nodeId: String by lazy { intent.getStringExtra("data")!! }

    /**
     * 标识选择的tab项：0=日，1=月
     */
    private var tabIndex = 0

    /**
     * 标识偏移的区间
     */
    private var intervalIndex = 0

    /**
     * 当前柱状图的数据集
     */
    private var nodeEnergySet: List<NodeEnergyBean>? = null

    /**
     * 当前选中的column列
     */
    private var currColumn: Int? = null

    /**
     * The next button appears only when an earlier interval is shown, so the user can never go
     * past the current one (intervalIndex 0).
     */
    private fun changeNext() {
        mBinding.nextButton.visibility = View.GONE
        if (intervalIndex > 0) mBinding.nextButton.visibility = View.VISIBLE
    }

    /**
     * labelSet and valSet are parallel lists of equal length; selected is the bar whose detail
     * opens first in the line chart.
     */
    private fun initBarChart(labelSet: List<String>, valSet: List<Double>, selected: Int) {
        // Both charts are cleared first so an empty or new result never leaves a stale detail
        // curve on top.
        mBinding.chartBottom.clear()
        mBinding.chartTop.clear()
        // With no labels both charts stay empty and show the no-data text.
        if (labelSet.isEmpty()) return
        mBinding.chartBottom.clearAnimation()
        mBinding.chartBottom.description.isEnabled = false
        mBinding.chartBottom.setDrawGridBackground(false)
        mBinding.chartBottom.setDrawBarShadow(false)
        //设置x水平轴
        val xAxis = mBinding.chartBottom.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false) //该网格线和图表背景的格子线
        xAxis.setDrawAxisLine(true) //y轴侧轴线（x轴）
        xAxis.granularity = 1f //x轴间隔
        xAxis.setLabelCount(labelSet.size, false) //设置x轴显示的刻度数
        xAxis.axisMinimum = 0f //x轴最小值
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var label = ""
                if (value >= 0) {
                    // The modulo wraps any x past the last bar back into range, e.g. with 7 bars
                    // an x of 7 labels as bar 0; negative x gets an empty label.
                    nodeEnergySet?.get((value.toInt()) % nodeEnergySet!!.size)?.label?.let {
                        label = it
                    }
                }
                return label
            }
        }
        //左侧y竖轴
        val axisLeft = mBinding.chartBottom.axisLeft
        axisLeft.setLabelCount(5, true) //共有5个label刻度
        axisLeft.spaceTop = 10f //柱形图顶部预留10%空间
        axisLeft.axisMinimum = 0f //自定义y轴刻度从0开始
        //右侧y竖轴
        val axisRight = mBinding.chartBottom.axisRight
        axisRight.setLabelCount(5, true) //共有5个label刻度
        axisRight.spaceTop = 10f //柱形图顶部预留10%空间
        axisRight.axisMinimum = 0f //自定义y轴刻度从0开始
        //初始化图表值
        val valueList = ArrayList<BarEntry>()
        // Bar x positions are the list indices 0..n-1, which the label formatter maps back to
        // nodeEnergySet.
        labelSet.forEachIndexed { i, _ ->
            val entry = BarEntry(i.toFloat(), valSet[i].toFloat())
            valueList.add(entry)
        }
        val label =
            if (tabIndex == 0) getString(R.string.msg_last_week_data) else getString(R.string.msg_last_year_data)
        val set = BarDataSet(valueList, label)
        set.setColors(*ColorTemplate.COLORFUL_COLORS)
        set.valueTextColor = Color.GRAY
        set.highLightAlpha = 125
        val autoBarData = BarData(set)
        autoBarData.barWidth = .9f
        // 给图表设置数据对象
        mBinding.chartBottom.data = autoBarData
        // 要想覆盖BarChart填充满x轴，应添加以下代码
        mBinding.chartBottom.setFitBars(true)
        // 设置是否点击显示折线的数据
        mBinding.chartBottom.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, h: Highlight?) {
                // currColumn must be set before initLineChart, because the line chart's label
                // formatter reads it rather than the column argument.
                currColumn = entry?.x?.toInt() ?: 0
                initLineChart(currColumn!!)
            }
            override fun onNothingSelected() {}
        })
        //初始化选中某个bar显示明细
        mBinding.chartBottom.highlightValue(selected.toFloat(), 0, true)
        // 设置动画
        mBinding.chartBottom.animateY(700)
    }

    private fun initLineChart(column: Int) {
        // A bar with no detail list clears the line chart, showing the no data text.
        val set = nodeEnergySet?.get(column)?.detailSet ?: ArrayList()
        if (set.isEmpty()) {
            mBinding.chartTop.clear()
            return
        }
        //根据下标column，点击哪个bar刷新图表
        mBinding.chartTop.clearAnimation()
        mBinding.chartTop.description.isEnabled = false
        mBinding.chartTop.setDrawGridBackground(false)
        //x水平轴
        val xAxis = mBinding.chartTop.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴显示的位置
        xAxis.setDrawGridLines(false) //该网格线和图表背景的格子线
        xAxis.setDrawAxisLine(true) //y轴侧轴线（x轴）
        xAxis.setLabelCount(set.size, false)//设置x轴显示的刻度数
        // More than 9 labels turns them vertical, e.g. 24 hourly points are rotated 90 degrees.
        xAxis.labelRotationAngle = if (set.size > 9) 90f else 0f //设置x轴刻度字体的旋转角度
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var label = ""
                try {
                    // Labels are looked up by x index in the selected bar's detailSet; any lookup
                    // failure leaves the label empty.
                    nodeEnergySet?.get(currColumn!!)?.detailSet?.get(value.toInt())?.label?.let {
                        label = it
                    }
                } catch (e: Exception) {
                }
                return label
            }
        }
        //左侧y竖轴
        val axisLeft = mBinding.chartTop.axisLeft
        axisLeft.setLabelCount(5, true) //共有5个label刻度
        axisLeft.axisMinimum = 0f //自定义y轴刻度从0开始
        //右侧y竖轴
        val axisRight = mBinding.chartTop.axisRight
        axisRight.setLabelCount(5, true) //共有5个label刻度
        axisRight.setDrawGridLines(false) //右侧不添加表格线
        axisRight.axisMinimum = 0f //自定义y轴刻度从0开始
        val entries = ArrayList<Entry>()
        // A detail point with a null energyVal is plotted as 0.
        set.forEachIndexed { i, _ ->
            entries.add(Entry(i.toFloat(), set[i].energyVal?.toFloat() ?: 0f))
        }
        val label =
            if (tabIndex == 0) getString(R.string.msg_last_time_data) else getString(R.string.msg_last_month_data)
        val curve = LineDataSet(entries, label)
        curve.lineWidth = 2.5f // 线宽
        curve.circleRadius = 2.5f // 显示的圆形大小
        curve.setCircleColor(Color.rgb(244, 117, 117))
        curve.valueTextColor = Color.GRAY
        curve.setDrawValues(true)
        curve.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return try {
                    // Shows two decimals, e.g. 3.14159 becomes "3.14" and 5 becomes "5.00".
                    DecimalFormat("#####0.00").format(value)
                } catch (e: Exception) {
                    ""
                }
            }
        }
        val lineData = LineData(curve)
        lineData.setValueTextColor(Color.BLACK)
        mBinding.chartTop.data = lineData
        mBinding.chartTop.animateX(750)
    }

    /**
     * Also runs on each tab change, so it replaces the click listeners and retitles the buttons
     * for the new tab.
     */
    private fun initButton() {
        // Stays disabled until initChart receives a non-empty result, so the user cannot page back
        // before any data arrives.
        mBinding.previousButton.isEnabled = false
        mBinding.previousButton.setOnClickListener {
            // A higher index asks the view model for an older week or year; the result arrives
            // through nodeEnergyResult.
            intervalIndex++
            mViewModel.getNodeEnergySet(nodeId.toLong(), tabIndex, intervalIndex)
        }
        mBinding.nextButton.setOnClickListener {
            // Only reachable while intervalIndex > 0, since the button is hidden at 0.
            intervalIndex--
            mViewModel.getNodeEnergySet(nodeId.toLong(), tabIndex, intervalIndex)
        }
        mBinding.nextButton.visibility = View.GONE
        if (intervalIndex > 0) mBinding.nextButton.visibility = View.VISIBLE
        if (tabIndex == 0) {
            mBinding.previousButton.text =
                getString(R.string.text_previous_some, getString(R.string.text_week))
            mBinding.nextButton.text =
                getString(R.string.text_next_some, getString(R.string.text_week))
        } else {
            mBinding.previousButton.text =
                getString(R.string.text_previous_some, getString(R.string.text_one_year))
            mBinding.nextButton.text =
                getString(R.string.text_next_some, getString(R.string.text_one_year))
        }
    }

    /**
     * Turns the beans into parallel label and value lists; a null label shows text_nil and a null
     * energyVal is 0.0.
     */
    private fun initChart(data: List<NodeEnergyBean>) {
        val labels = ArrayList<String>()
        val values = ArrayList<Double>()
        var selected = 0
        data.forEachIndexed { i, bean ->
            labels.add(bean.label ?: getString(R.string.text_nil))
            values.add(bean.energyVal ?: 0.0)
            // Later matches overwrite earlier ones, so the last bar with details is preselected,
            // e.g. details at 2 and 5 select 5; with none, bar 0 is chosen.
            if (!bean.detailSet.isNullOrEmpty()) selected = i
        }
        mBinding.previousButton.isEnabled = data.isNotEmpty()
        initBarChart(labels, values, selected)
    }

    override fun initData() {
        // nodeEnergySet is assigned before initChart because the bar chart's formatter and the
        // line chart both read it while drawing.
        mViewModel.nodeEnergyResult.observe(this) {
            changeNext()
            nodeEnergySet = it
            initChart(it)
        }
        mViewModel.getNodeEnergySet(nodeId.toLong(), tabIndex, intervalIndex)
    }

    override fun initView() {
        mBinding.topToolbar.titleView.text = getString(R.string.text_green_energy)
        mBinding.topToolbar.titleView.visibility = View.VISIBLE
        mBinding.topToolbar.backButton.setOnClickListener { finish() }
        val tabList = mutableListOf(
            getString(R.string.text_energy_daily),
            getString(R.string.text_energy_monthly),
        )
        val list = List(tabList.size) { index ->
            object : BaseTabEntity() {
                override fun getTitle(): String = tabList[index]
            }
        }
        mBinding.tabBar.setTitles(list)
        mBinding.tabBar.setCurrentTab(tabIndex)
        mBinding.tabBar.setTabChangedListener {
            // Resetting to 0 before the request makes every tab switch start at the current
            // interval.
            intervalIndex = 0
            tabIndex = it
            mViewModel.getNodeEnergySet(nodeId.toLong(), tabIndex, intervalIndex)
            // Runs after the request is sent, disabling previous again until the new tab's data
            // arrives.
            initButton()
        }
        mBinding.chartBottom.setNoDataText(getString(R.string.msg_no_data))
        mBinding.chartBottom.setNoDataTextColor(Color.BLACK)
        mBinding.chartTop.setNoDataText(getString(R.string.msg_no_data))
        mBinding.chartTop.setNoDataTextColor(Color.BLACK)
        initButton()
    }

    override fun onDestroy() {
        // Resets paging state and drops the cached data.
        tabIndex = 0
        intervalIndex = 0
        nodeEnergySet = null
        super.onDestroy()
    }

    override fun createViewBinding() = ActivityNodeEnergyBinding.inflate(layoutInflater)
}
