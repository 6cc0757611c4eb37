/*
 * Persists login, user, timing, scene-device and device-class data plus a few flags in the default
 * MMKV store. Bean values are written as Gson JSON strings under fixed keys and read back by the
 * matching getter. That getter returns null when the key was never saved, was removed or holds an
 * empty string. Save, get and remove for one key work as a set, so renaming a key string leaves
 * earlier saved data unreachable.
 */
package com.elrivia.zysmartbulter.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.elrivia.zysmartbulter.net.bean.DeviceClassBean
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.net.bean.LoginBean
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.elrivia.zysmartbulter.net.bean.UserSceneDeviceBean

object MMKVUtil {

    /**
     * 用户信息
     */
    private const val USER_INFO = "user_info"

    /**
     * 首次使用APP
     */
    private const val FIRST_TIME_USE = "first_time_use_app"

    /**
     * 登录信息
     */
    private const val LOGIN_INFO = "login_info"

    /**
     * 保存登录信息
     */
    fun saveLoginInfo(bean: LoginBean) {
        MMKV.defaultMMKV().putString(LOGIN_INFO, Gson().toJson(bean))
    }

    /**
     * 获取登录信息
     */
    fun getLoginInfo(): LoginBean? {
        val loginInfo = MMKV.defaultMMKV().getString(LOGIN_INFO, null)
        return if (loginInfo.isNullOrEmpty()) {
            null
        } else {
            // Malformed JSON stored under this key makes Gson throw instead of returning null.
            return Gson().fromJson(
                loginInfo,
                LoginBean::class.java
            )
        }
    }

    /**
     * 保存是否是首次使用
     */
    fun saveFirstTimeUseApp(isFirst: Boolean) {
        // Reading back without any earlier save yields true, so the app counts as first-time until
        // false is stored here.
        MMKV.defaultMMKV().putBoolean(FIRST_TIME_USE, isFirst)
    }

    /**
     * 获取是否是首次使用
     */
    fun getFirstTimeUseApp() = MMKV.defaultMMKV().getBoolean(FIRST_TIME_USE, true)

    /**
     * 保存用户信息
     */
    fun saveUserInfo(bean: UserInfoBean) {
        MMKV.defaultMMKV().putString(USER_INFO, Gson().toJson(bean))
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfoBean? {
        val userInfo = MMKV.defaultMMKV().getString(USER_INFO, null)
        return if (userInfo.isNullOrEmpty()) {
            null
        } else {
            return Gson().fromJson(userInfo, UserInfoBean::class.java)
        }
    }

    /**
     * Only one device timing is kept; each save replaces the previous one under this key.
     */
    private const val DEVICE_TIMING = "deviceTiming"
    fun saveDeviceTimingBean(timingBean: DeviceTimingBean) {
        val json = Gson().toJson(timingBean)
        MMKV.defaultMMKV().putString(DEVICE_TIMING, json)
    }
    fun getDeviceTimingBean(): DeviceTimingBean? {
        val string = MMKV.defaultMMKV().getString(DEVICE_TIMING, null)
        return if (string.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(string, DeviceTimingBean::class.java)
        }
    }
    fun removeDeviceTimingBean() {
        MMKV.defaultMMKV().remove(DEVICE_TIMING)
    }

    /**
     * 场景定时
     */
    private const val SCENE_TIMING = "sceneTiming"
    fun saveSceneTiming(bean: SceneTimingBean) {
        val json = Gson().toJson(bean)
        MMKV.defaultMMKV().putString(SCENE_TIMING, json)
    }
    fun getSceneTiming(): SceneTimingBean? {
        val sceneTiming = MMKV.defaultMMKV().getString(SCENE_TIMING, null)
        return if (sceneTiming.isNullOrEmpty()) {
            null
        } else {
            // The TypeToken here resolves to the plain SceneTimingBean type, so it reads the same
            // way as a class-based lookup.
            Gson().fromJson(
                sceneTiming,
                object : TypeToken<SceneTimingBean>() {}.type
            )
        }
    }
    fun removeSceneTiming() {
        MMKV.defaultMMKV().remove(SCENE_TIMING)
    }

    //用户的场景设备集合
    private const val USER_SCENE_DEVICE = "userSceneDevice"
    /**
     * The whole list is stored as one JSON array, so each save replaces the earlier list instead
     * of adding to it.
     */
    fun saveUserSceneDeviceSet(set: List<UserSceneDeviceBean>) {
        val json = Gson().toJson(set)
        MMKV.defaultMMKV().putString(USER_SCENE_DEVICE, json)
    }
    fun getUserSceneDeviceSet(): List<UserSceneDeviceBean>? {
        val userSceneDevice = MMKV.defaultMMKV().getString(USER_SCENE_DEVICE, null)
        return if (userSceneDevice.isNullOrEmpty()) {
            null
        } else {
            // The TypeToken keeps the element type, so Gson builds UserSceneDeviceBean entries
            // rather than generic maps.
            return Gson().fromJson(
                userSceneDevice,
                object : TypeToken<List<UserSceneDeviceBean>>() {}.type
            )
        }
    }
    fun removeUserSceneDeviceSet() {
        MMKV.defaultMMKV().remove(USER_SCENE_DEVICE)
    }

    //设备分类信息
    private const val DEVICE_CODE = "deviceCode"
    /**
     * The key string is deviceCode although it holds a DeviceClassBean; existing stored data
     * depends on that exact string.
     */
    fun saveDeviceClassBean(classBean: DeviceClassBean) {
        val json = Gson().toJson(classBean)
        MMKV.defaultMMKV().putString(DEVICE_CODE, json)

    }
    fun getDeviceClassBean(): DeviceClassBean? {
        val deviceCode = MMKV.defaultMMKV().getString(DEVICE_CODE, null)
        return if (deviceCode.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(deviceCode, DeviceClassBean::class.java)
        }
    }
    fun removeDeviceClassBean() {
        MMKV.defaultMMKV().remove(DEVICE_CODE)
    }

    //打开扫码页的页面（类名），扫码结果按它决定去向
    private const val PAGE_FROM = "pageFrom"
    /**
     * Read from MMKV on every access, so it reflects the latest savePageFrom or removePageFrom
     * call.
     */
    val pageFrom: String?
        get() = MMKV.defaultMMKV().getString(PAGE_FROM, null)
    fun savePageFrom(page: String) {
        MMKV.defaultMMKV().putString(PAGE_FROM, page)
    }
    fun removePageFrom() {
        MMKV.defaultMMKV().remove(PAGE_FROM)
    }

}
