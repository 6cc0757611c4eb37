/*
 * Holds one item's title and value styling, a value index defaulting to -1, two extra integers and
 * optional value lists.
 */
package com.elrivia.zysmartbulter.ui.device.timing

/**
 * As a data class, its equals, hashCode and copy use all fields, including the mutable lists.
 */
data class OptionalItemBean (
    var index: Int,
    var title: String?,
    var titleTextSize: Float? = null,
    var titleTextColor: Int? = null,
    var titleIsBold:Boolean = false,
    var valueTextSize: Float? = null,
    var valueTextColor: Int? = null,
    var valIndex: Int = -1,
    var extraValue: Int = 0,
    var tempValue: Int = 0,
    var valueSet: MutableList<Any>? = null,
    var extraSet: MutableList<Any>? = null,
    var hasArrow: Boolean = false, // 是否有箭头
    var isBlueBg: Boolean = false)
