/*
 * Fetches energy readings for a node as a list by passing node id, type and index unchanged to
 * api.nodeEnergy.
 */
package com.elrivia.zysmartbulter.vm.device

import com.elrivia.zysmartbulter.common.api
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean

suspend fun  getNodeEnergy(
    nodeId: Long,
    type: Int,
    index: Int,
): BaseData<List<NodeEnergyBean>> {
     return api.nodeEnergy(nodeId,type,index)
}
