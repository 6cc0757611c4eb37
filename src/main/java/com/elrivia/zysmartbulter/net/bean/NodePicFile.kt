/*
 * Gson maps the filePath and sort JSON keys onto this serializable, immutable pair of fields.
 */
package com.elrivia.zysmartbulter.net.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class NodePicFile(

    @SerializedName("filePath")
    val filePath: String,


    @SerializedName("sort")
    val sort: Int

) : Serializable {

}
