package com.elrivia.zysmartbulter.net.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class RemoteBrandBean(

    @c_2("code")
    val code: String,


    @c_2("createTime")
    val createTime: Int,


    @c_2("fileInfo")
    val fileInfo: FileInfoBean,


    @c_2("id")
    val id: String,


    @c_2("initial")
    val initial: String,


    @c_2("name")
    val name: String,


    @c_2("nameEn")
    val nameEn: String,


    @c_2("popular")
    val popular: Int,


    @c_2("status")
    val status: Int,


    @c_2("updateTime")
    val updateTime: Int

) : Serializable {

    /**
     * Returns initial unchanged, with no case change or empty check.
     */
    fun getFirstLetter() : String = initial

    /**
     * Joins both names with a slash, e.g. name "A" and nameEn "B" give "A/B"; an empty nameEn
     * leaves a trailing slash.
     */
    fun getText() : String = name + "/" + nameEn

    /**
     * Only exactly 1 counts as hot; 0, 2 or any other value gives false.
     */
    fun isHot() : Boolean = popular == 1

}
