/*
 * Holds a required title plus an optional icon resource id and color value.
 */
package com.elrivia.zysmartbulter.module.bean

data class PopItemInfo(var iconResId:Int? = null,var title:String,var color:Int? = null) {
}
