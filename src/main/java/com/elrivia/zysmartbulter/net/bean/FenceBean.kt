/*
 * Carries one fence record; every property is mutable and has a default.
 */
package com.elrivia.zysmartbulter.net.bean

/**
 * vertexList stores each vertex as its own list of Doubles.
 */
data class FenceBean(
    var id: String? = null,
    var userId: String? = null,
    var sceneId: String? = null,
    var vertexList: List<List<Double>>? = null,
    var radius: Int? = 0,
    var radiusIndex: Int? = 0,
    var state: Int? = 0,
    var triggerFlag: Int? = 0,
    var createAt: Int = 0
)
