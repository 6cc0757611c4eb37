package com.elrivia.zysmartbulter.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike RemoteBrandBean, this is not Serializable and has no initial or popular fields; it also
 * carries airBrandId and airBrandName.
 */
data class RemoteBrandModel(

    @c_2("airBrandId")
    val airBrandId: String,


    @c_2("airBrandName")
    val airBrandName: String,

    @c_2("code")
    val code: String,


    @c_2("createTime")
    val createTime: Int,


    @c_2("fileInfo")
    val fileInfo: FileInfoBean,


    @c_2("id")
    val id: String,


    @c_2("name")
    val name: String,


    @c_2("status")
    val status: Int,


    @c_2("updateTime")
    val updateTime: Int

)
