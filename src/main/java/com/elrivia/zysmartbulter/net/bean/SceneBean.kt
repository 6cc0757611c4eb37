/*
 * Scene with required, non-null id, sort and name, all mutable.
 */
package com.elrivia.zysmartbulter.net.bean

data class SceneBean(
    var id: Long,
    var sort: Int,
    var name: String
)
