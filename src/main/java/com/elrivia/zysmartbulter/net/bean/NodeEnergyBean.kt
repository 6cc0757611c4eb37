/*
 * Mutable data holder whose fields all default to null; detailSet nests children of the same type,
 * so records form a tree.
 */
package com.elrivia.zysmartbulter.net.bean

data class NodeEnergyBean(
    var label: String? = null,
    var timeStamp: Long? = null,
    var energyVal: Double? = null,
    var extraVal0: Double? = null,
    var extraVal1: Double? = null,
    var extraVal2: Double? = null,
    var detailSet: List<NodeEnergyBean>? = null,
)
