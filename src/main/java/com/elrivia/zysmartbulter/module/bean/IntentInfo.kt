/*
 * Holds a title, optional icon, target class and optional string key-value parameters.
 */
package com.elrivia.zysmartbulter.module.bean

import android.graphics.drawable.Icon

data class IntentInfo(var title:String? = null,var icon: Icon?= null,var clazz: Class<*>,var params:MutableList<Pair<String,String>>? = null)
