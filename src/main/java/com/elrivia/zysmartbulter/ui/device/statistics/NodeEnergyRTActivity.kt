/*
 * Draws four line charts (energy, current, power and voltage) from one list of node energy records
 * supplied by the view model. initData first observes nodeEnergyResult and then asks for data for
 * the node id read from the intent. Each emission goes to initChart, which splits the records into
 * four label/value series. Each series goes to initLineChart, where a type index picks both the
 * chart view and its legend text. Every emission clears and rebuilds all four charts.
 */
package com.elrivia.zysmartbulter.ui.device.statistics

import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityNodeEnergyRtBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import java.text.DecimalFormat

class NodeEnergyRTActivity : BaseMVVMActivity<ActivityNodeEnergyRtBinding, DeviceViewModel>() {

    /**
     * Read lazily on first use in initData. The "!!" throws if the "data" extra is absent, and
     * toLong later throws if the string is not numeric.
     */
    private val nodeId: String by lazy { intent.getStringExtra("data")!! }

    private fun initChart(data: List<NodeEnergyBean>) {
        val strValSetEnergy = mutableListOf<Pair<String?, Double?>>()
        val strValSetCurrent = mutableListOf<Pair<String?, Double?>>()
        val strValSetPower = mutableListOf<Pair<String?, Double?>>()
        val strValSetVoltage = mutableListOf<Pair<String?, Double?>>()
        // The record fields map to charts as follows: energyVal to energy, extraVal0 to current,
        // extraVal1 to power and extraVal2 to voltage. All four lists share the same labels in the
        // same order.
        data.forEach {
            strValSetEnergy.add(it.label to it.energyVal)
            strValSetVoltage.add(it.label to it.extraVal2)
            strValSetCurrent.add(it.label to it.extraVal0)
            strValSetPower.add(it.label to it.extraVal1)
        }
        initLineChart(0, strValSetEnergy)
        initLineChart(1, strValSetCurrent)
        initLineChart(2, strValSetPower)
        initLineChart(3, strValSetVoltage)
    }


    /**
     * Type 0 selects energy, 1 current and 2 power; any other value falls through to the voltage
     * chart and legend.
     */
    private fun initLineChart(type: Int, valSet: List<Pair<String?, Double?>>) {
        val chart: LineChart = when (type) {
            0 -> mBinding.chartEnergy
            1 -> mBinding.chartCurrent
            2 -> mBinding.chartPower
            else -> mBinding.chartVoltage
        }
        // Clearing happens before the empty check, so an empty series shows the no-data text
        // instead of lines left from an earlier emission.
        chart.clear()
        chart.setNoDataText(getString(R.string.msg_no_data))
        chart.setNoDataTextColor(Color.BLACK)
        if (valSet.isEmpty()) {
            return
        }
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        val xAxis: XAxis = chart.xAxis
        with(xAxis) {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawLabels(true)
            // Forces one x label per point. With 10 or more points the labels are turned 90
            // degrees so they do not overlap.
            setLabelCount(valSet.size, true)
            if (valSet.size > 9) {
                labelRotationAngle = 90f
            }

            // X values are point indices, so value.toInt() indexes back into valSet. A null label
            // or an out-of-range index gives an empty label.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return try {
                        return valSet[value.toInt()].first ?: ""
                    } catch (_: Exception) {
                        "" //防止因为数据问题带来数据的可变化导致抛出错误
                    }
                }

            }
        }

        with(chart.axisLeft) {
            setLabelCount(5, true)
            axisMinimum = 0f
        }

        with(chart.axisRight) {
            setLabelCount(5, true)
            setDrawGridLines(false)
            axisMinimum = 0f
        }

        //创建线图数据集
        val yVals1 = mutableListOf<Entry>()
        // Each point is plotted at its list index, and a null value is drawn as 0. For example,
        // three records give x values 0, 1 and 2.
        valSet.forEachIndexed { index, _ -> yVals1.add(Entry(index.toFloat(), valSet[index].second?.toFloat() ?: 0f)) }

        val label: String = when (type) {
            0 -> getString(R.string.text_energy)
            1 -> getString(R.string.text_current)
            2 -> getString(R.string.text_power)
            else -> getString(R.string.text_voltage)
        }

        val set1 = LineDataSet(yVals1, label)
        set1.lineWidth = 2.5f
        set1.circleRadius = 2.5f
        set1.setCircleColor(Color.rgb(244, 117, 117))
        set1.setValueTextColor(-0x777778)
        set1.setDrawValues(true)
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Point values show two decimals with at least one integer digit: 3.14159 becomes
                // "3.14" and 0.5 becomes "0.50".
                return try {
                    DecimalFormat("#####0.00").format(value)
                } catch (_: Exception) {
                    ""
                }
            }
        }
        val dataSets = listOf(set1)
        // 获取数据对象
        val data = LineData(dataSets)
        chart.data = data
        chart.animateX(750)
    }

    override fun initData() {


        //数据监听
        val nodeEnergyResult = mViewModel.nodeEnergyResult
        nodeEnergyResult.observe(this) {
            initChart(it)
        }

        // The request is sent after the observer is registered, so the first result reaches
        // initChart.
        mViewModel.getNodeEnergyRTSet(nodeId.toLong())
    }

    override fun createViewBinding(): ActivityNodeEnergyRtBinding {
        return ActivityNodeEnergyRtBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Shows the statistics title in the shared toolbar, and the back button closes this
        // screen.
        with(mBinding) { topToolbar.tips.text = getString(R.string.text_data_statis); topToolbar.tips.visibility = View.VISIBLE; topToolbar.back.setOnClickListener { finish() } }

    }
}
