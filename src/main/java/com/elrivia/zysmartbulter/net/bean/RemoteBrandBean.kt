/*
 * Gson-mapped, serializable brand record whose three helper methods derive a first letter, a
 * display text and a popularity flag from its fields.
 */
package com.elrivia.zysmartbulter.net.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RemoteBrandBean(

    @SerializedName("code")
    val code: String,


    @SerializedName("createTime")
    val createTime: Int,


    @SerializedName("fileInfo")
    val fileInfo: FileInfoBean,


    @SerializedName("id")
    val id: String,


    @SerializedName("initial")
    val initial: String,


    @SerializedName("name")
    val name: String,


    @SerializedName("nameEn")
    val nameEn: String,


    @SerializedName("popular")
    val popular: Int,


    @SerializedName("status")
    val status: Int,


    @SerializedName("updateTime")
    val updateTime: Int

) : Serializable {

    /**
     * Returns initial unchanged, with no case change or fallback when it is empty.
     */
    fun getFirstLetter() : String = initial

    /**
     * Joins both names with a slash, so name A and nameEn B give "A/B".
     */
    fun getText() : String = name + "/" + nameEn

    /**
     * Only popular equal to 1 counts; 0, 2 or any other value gives false.
     */
    fun isHot() : Boolean = popular == 1

}
