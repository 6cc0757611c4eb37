package com.elrivia.zysmartbulter.module.http

import com.tencent.mmkv.MMKV

object TokenUtil {
    /**
     * Key under which the token is stored in the MMKV instance returned by MMKV.defaultMMKV().
     */
    private const val TOKEN = "token"
    fun saveToken(token:String){
        MMKV.defaultMMKV().putString(TOKEN,token)
    }
    fun clearToken(){
        MMKV.defaultMMKV().remove(TOKEN)
    }
    fun getToken() : String?{
        // Returns null when no token was saved or after clearToken.
        return MMKV.defaultMMKV().getString(TOKEN,null)
    }
}
