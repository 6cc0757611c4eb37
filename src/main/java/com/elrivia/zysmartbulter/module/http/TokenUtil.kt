package com.elrivia.zysmartbulter.module.http

import com.tencent.mmkv.MMKV

object TokenUtil {
    /**
     * Key under which the token is stored in the MMKV instance returned by MMKV.e().
     */
    private const val TOKEN = "token"
    fun saveToken(token:String){
        MMKV.e().putString(TOKEN,token)
    }
    fun clearToken(){
        MMKV.e().remove(TOKEN)
    }
    fun getToken() : String?{
        // Returns null when no token was saved or after clearToken.
        return MMKV.e().getString(TOKEN,null)
    }
}
