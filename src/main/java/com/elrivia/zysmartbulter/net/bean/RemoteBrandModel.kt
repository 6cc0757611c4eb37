/*
 * Gson-mapped record that carries a brand's id and name in airBrandId and airBrandName beside its
 * own fields and FileInfoBean; unlike RemoteBrandBean it does not implement Serializable.
 */
package com.elrivia.zysmartbulter.net.bean

import com.google.gson.annotations.SerializedName

data class RemoteBrandModel(

    @SerializedName("airBrandId")
    val airBrandId: String,


    @SerializedName("airBrandName")
    val airBrandName: String,

    @SerializedName("code")
    val code: String,


    @SerializedName("createTime")
    val createTime: Int,


    @SerializedName("fileInfo")
    val fileInfo: FileInfoBean,


    @SerializedName("id")
    val id: String,


    @SerializedName("name")
    val name: String,


    @SerializedName("status")
    val status: Int,


    @SerializedName("updateTime")
    val updateTime: Int

)
