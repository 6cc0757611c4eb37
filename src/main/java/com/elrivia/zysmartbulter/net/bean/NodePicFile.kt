package com.elrivia.zysmartbulter.net.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Implements Serializable; sort is a plain Int with no range check, so ordering depends entirely
 * on the values supplied.
 */
data class NodePicFile(

    @c_2("filePath")
    val filePath: String,


    @c_2("sort")
    val sort: Int

) : Serializable {

}
