/*
 * Declares the app's HTTP contract with its backend and with the WeChat and QQ open platforms, as
 * one Retrofit interface of suspend functions that Retrofit implements at runtime. Most endpoints
 * use a leading-slash path, which resolves against the root of the configured base URL's host, and
 * return the backend's BaseData envelope around a bean, list or primitive. Paged endpoints send
 * "current" and "size" query values and get back a BaseListWrapper. The WeChat and QQ calls give
 * absolute URLs, which bypass the base URL, and return raw beans with no envelope. Requests carry
 * their data as query values, path segments, string maps, prebuilt JSON RequestBody objects or
 * multipart parts.
 */
package com.elrivia.zysmartbulter.net.api

import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean
import com.elrivia.zysmartbulter.net.bean.AppVersionBean
import com.elrivia.zysmartbulter.net.bean.CommonValueBean
import com.elrivia.zysmartbulter.net.bean.ControllableDeviceBean
import com.elrivia.zysmartbulter.net.bean.DeviceBean
import com.elrivia.zysmartbulter.net.bean.DeviceDetailBean
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import com.elrivia.zysmartbulter.net.bean.DeviceRoomBean
import com.elrivia.zysmartbulter.net.bean.DeviceShareBean
import com.elrivia.zysmartbulter.net.bean.DeviceTimingBean
import com.elrivia.zysmartbulter.net.bean.DeviceTypeBean
import com.elrivia.zysmartbulter.net.bean.EnergyDetailBean
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean
import com.elrivia.zysmartbulter.net.bean.FenceBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterItemBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterTitleEntity
import com.elrivia.zysmartbulter.net.bean.HomeBannerBean
import com.elrivia.zysmartbulter.net.bean.LoginBean
import com.elrivia.zysmartbulter.net.bean.MainPageBean
import com.elrivia.zysmartbulter.net.bean.NodeEnergyBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandModel
import com.elrivia.zysmartbulter.net.bean.RemoveAccountStatusBean
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.net.bean.SceneRecordBean
import com.elrivia.zysmartbulter.net.bean.SceneTimingBean
import com.elrivia.zysmartbulter.net.bean.SystemMessageBean
import com.elrivia.zysmartbulter.net.bean.ThirdPartyBondedStatus
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.elrivia.zysmartbulter.net.bean.UserSceneSetBean
import com.elrivia.zysmartbulter.net.bean.VideoListBean
import com.elrivia.zysmartbulter.net.bean.VoiceCmdRecordBean
import com.elrivia.zysmartbulter.net.requestbean.AcRemoteControlBody
import com.elrivia.zysmartbulter.net.thirdpartybean.QQInfoBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WeChatTokenBean
import com.elrivia.zysmartbulter.net.thirdpartybean.WechatInfoBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * A Retrofit-created implementation backs every call here, and each call suspends until the
 * response arrives. For a suspend function that returns a body type, a non-2xx response is thrown
 * as an HttpException and never reaches the return value, so callers must catch failures as well
 * as checking the BaseData envelope. Annotation names, not Kotlin parameter names or parameter
 * order, decide where each argument goes in the request.
 */
interface ApiService {

    /**
     * 用户登录
     * @param params 登录参数
     * @return 登录结果
     */
    @POST("login?grant_type=app")
    suspend fun login(@Body params: Map<String, String>): BaseData<LoginBean>

    /**
     * 登出请求
     * @return 是否登出成功
     */
    @GET("/api/user/account/logout")
    suspend fun logout(): BaseData<Boolean>

    /**
     * 查询是否已提交注销申请
     */
    @POST("/api/user/logout/status")
    suspend fun isSubmitRemoveAccountApply(): BaseData<RemoveAccountStatusBean>

    /**
     * 获取注销验证码
     */
    @GET("/api/user/send/logout/code")
    suspend fun removeAccountSendCode(): BaseData<String>

    /**
     * 注销账号提交动作
     */
    @POST("/api/user/logout")
    suspend fun removeAccountSubmit(@Query("code") code: String, @Query("remarks") reason: String): BaseData<Boolean>

    /**
     * 主首页内容
     */
    @GET("/api/main/index")
    suspend fun mainIndexRequest(
        @Query("from") from: Int,
        @Query("clientType") clientType: Int,
        @Query("clientVersion") clientVersion: Int,
        @Query("bannerCode") bannerCode: String
    ): BaseData<MainPageBean>

    /**
     * 首页轮播图
     */
    @GET("/api/banner/getInfoByCode/101")
    suspend fun getHomeBanner(): BaseData<List<HomeBannerBean>>

    /**
     * 查询是否已经绑定第三方
     */
    @GET("/api/user/third/bind")
    suspend fun isThirdPartyBonded(): BaseData<ThirdPartyBondedStatus>

    /**
     * 根据accessToken获取微信信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWechatInfo(@Query("openid") openid: String, @Query("access_token") token: String): WechatInfoBean

    /**
     * 获取微信token
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWechatOpenid(@QueryMap paramMap: Map<String, String>): WeChatTokenBean

    /**
     * 绑定第三方账号
     */
    @POST("/api/user/third/bind")
    suspend fun bindThirdPartyAccount(@Body paramMap: Map<String, String>): BaseData<Boolean>

    /**
     * 解绑第三方账号
     */
    @POST("/api/user/third/del/bind/{account}")
    suspend fun unbindThirdPartyAccount(@Path("account") account: String): BaseData<Boolean>

    /**
     * 第三方登录：绑定手机号
     */
    @POST("/api/login/bd")
    suspend fun bindPhoneWithThirdParty(@Body paramMap: Map<String, String>): BaseData<String>

    /**
     * 获取首页用户已绑定的设备节点列表
     */
    @GET("/api/device/recently/used/node/page")
    suspend fun getUserBoundDeviceList(@Query("current") page: Int = 1, @Query("size") size: Int = 10000): BaseData<BaseListWrapper<ControllableDeviceBean>>

    /**
     * controllable
     */
    @GET("/api/device/control/page")
    suspend fun getControllableDevices(@Query("deviceId") deviceCode: String, @Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<ControllableDeviceBean>>

    @GET("/api/device/control/page")
    suspend fun getControllableDevices(
        @Query("roomId") roomId: String, @Query("type") type: Int, @Query("current") page: Int, @Query("size") size: Int,
        @Query("deviceModelCode") deviceModelCode: String?, @Query("deviceModelCodeType") deviceModelCodeType: Int?, @Query("deviceId") deviceId:
        String?
    ): BaseData<BaseListWrapper<ControllableDeviceBean>>

    /**
     * Same endpoint and filters as the overload above, but without the nullable filters, and the
     * response is read into DeviceDetailBean items instead of ControllableDeviceBean. Both result
     * types have to match the JSON this endpoint returns.
     */
    @GET("/api/device/control/page")
    suspend fun getControllableDeviceList(
        @Query("roomId") roomId: String, @Query("type") type: Int, @Query("current") page: Int, @Query("size") size: Int
    ): BaseData<BaseListWrapper<DeviceDetailBean>>

    /**
     * 批量设备开关调度
     */
    @POST("/api/device/batch/switch")
    suspend fun batchSwitchControl(@Body paramMap: RequestBody): BaseData<Boolean>

    /**
     * 单个调度
     */
    @POST("/api/device/switch")
    suspend fun switchControl(@Body paramMap: Map<String, String>): BaseData<Boolean>

    /**
     * 跟换节点调度
     */
    @POST("/api/device/reselect")
    suspend fun reselectDeviceAppliance(@Body paramMap: RequestBody): BaseData<Boolean>

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/business/file/upload/file")
    suspend fun uploadFile(@Part paramMap: MultipartBody.Part): BaseData<FileBean>

    /**
     * 上传多个文件
     */
    @Multipart
    @POST("/api/business/file/upload/file/arr")
    suspend fun uploadFiles(@Part files: List<MultipartBody.Part>): BaseData<List<FileBean>>

    /**
     * 根据设备码获取设备信息
     */
    @GET("/api/device/scan/info/{deviceCode}")
    suspend fun getDeviceInfoByDeviceCode(@Path("deviceCode") deviceCode: String): BaseData<DeviceBean>

    /**
     * 创建节点绑定
     */
    @POST("/api/device/bind")
    suspend fun bindDevice(@Query("deviceId") deviceId: String, @Query("customRoomId") customRoomId: Long?): BaseData<Boolean>

    /**
     * Paged video list, with the page number sent as "current".
     */
    @GET("/api/demo/video/page")
    suspend fun getVideoList(@Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<VideoListBean>>

    /**
     * Scene creation goes over GET, so the name travels URL-encoded in the query string rather
     * than in a body.
     */
    @GET("/api/scene/add/new")
    suspend fun createScene(@Query("name") name: String): BaseData<Boolean>

    /**
     * The Long type fills the {type} path segment, for example type=3 requests /api/scene/list/3.
     */
    @GET("/api/scene/list/{type}")
    suspend fun userSceneSet(@Path("type") type: Long): BaseData<UserSceneSetBean>

    /**
     * Returns the whole scene list in one response, with no paging.
     */
    @GET("/api/scene/list")
    suspend fun sceneSet(): BaseData<List<SceneBean>>

    /**
     * Rename is a GET, with both the scene id and the new name sent as query values.
     */
    @GET("/api/scene/modify/name")
    suspend fun modifySceneName(@Query("sceneId") sceneId: Long, @Query("name") name: String): BaseData<Boolean>

    /**
     * The id is a String here, unlike the Long ids of the timing endpoints below.
     */
    @GET("/api/scene/remove/device/{id}")
    suspend fun removeUserScene(@Path("id") id: String): BaseData<Boolean>

    /**
     * Deletes one scene timing, identified by its id in the path.
     */
    @GET("/api/scene/timing/del/{id}")
    suspend fun removeSceneTiming(@Path("id") id: Long): BaseData<Boolean>

    /**
     * The id and the new state are both sent as query values, unlike the device timing variant,
     * which puts them in the path.
     */
    @GET("/api/scene/timing/startOrStop")
    suspend fun startOrStopSceneTiming(@Query("id") id: Long, @Query("state") state: Int): BaseData<Boolean>

    /**
     * Returns every scene timing at once, with no paging.
     */
    @GET("/api/scene/timing/set")
    suspend fun sceneTimingSet(): BaseData<List<SceneTimingBean>>

    /**
     * The caller builds the JSON RequestBody, so its fields are not checked here.
     */
    @POST("/api/scene/timing")
    suspend fun sceneTiming(@Body body: RequestBody): BaseData<Boolean>

    /**
     * Scene device additions also go as a caller-built RequestBody.
     */
    @POST("/api/scene/add/device")
    suspend fun addUserSceneDevice(@Body paramBody: RequestBody): BaseData<Boolean>

    /**
     * The path segment is named type but receives the scene identifier, and the backend replies
     * with a String.
     */
    @GET("/api/scene/execute/{type}")
    suspend fun executeScene(@Path("type") type: Long): BaseData<String>

    /**
     * Counts running device nodes for the family given as a query value.
     */
    @GET("/api/device/run/node/num")
    suspend fun getRunningDeviceNum(@Query("familyId") familyId: String): BaseData<Int>

    /**
     * Returns every config entry under the given code as a list.
     */
    @GET("/api/config/list")
    suspend fun getContactUs(@Query("code") code: String): BaseData<List<CommonValueBean>>

    /**
     * Single-entry counterpart of getContactUs, with the code in the path instead of the query.
     */
    @GET("/api/config/getInfoByCode/{code}")
    suspend fun getConfigInfo(@Path("code") code: String): BaseData<CommonValueBean>

    /**
     * The backend supplies the token as a plain String inside the envelope.
     */
    @GET("/api/config/aliyun/getToken")
    suspend fun getAliyunToken(): BaseData<String>

    /**
     * Returns the user's profile inside the envelope.
     */
    @GET("/api/user/userInfo")
    suspend fun getUserInfo(): BaseData<UserInfoBean>

    /**
     * Unread system-message count, returned as an Int.
     */
    @GET("/api/news/system/num")
    suspend fun getSystemMessageUnreadNum(): BaseData<Int>

    /**
     * Unread alarm-message count, the alarm counterpart of the system count.
     */
    @GET("/api/news/alarm/num")
    suspend fun getAlarmMessageUnreadNum(): BaseData<Int>

    /**
     * Paged system messages, using the usual "current" and "size" query values.
     */
    @GET("/api/news/system/list")
    suspend fun getSystemMessageList(@Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<SystemMessageBean>>

    /**
     * Paged alarm messages, the alarm counterpart of the system list.
     */
    @GET("/api/news/alarm/list")
    suspend fun getAlarmMessageList(@Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<AlarmMessageBean>>

    /**
     * Marks a message read by posting its id in the path, with no body.
     */
    @POST("/api/news/system/save/{newsId}")
    suspend fun markMessageRead(@Path("newsId") id: String): BaseData<Boolean>

    /**
     * Fetches the detail of one alarm message by its id.
     */
    @GET("/api/news/alarm/info/{id}")
    suspend fun getAlarmMessageDetail(@Path("id") id: String): BaseData<AlarmMessageBean>

    /**
     * The Int named id fills the {type} segment, so it picks which message category is cleared,
     * not a single message.
     */
    @GET("/api/news/clear/{type}")
    suspend fun clearMessageByType(@Path("type") id: Int): BaseData<Boolean>

    /**
     * The new password value fills the {password} path segment. No body is sent.
     */
    @POST("/api/user/edit/password/{password}")
    suspend fun changePasswordByPhoneCode(@Path("password") password: String): BaseData<Boolean>

    /**
     * The map becomes the JSON body, with its keys used as the field names the backend reads.
     */
    @POST("/api/login/forget/password")
    suspend fun changeForgetPassword(@Body bodyMap: Map<String, String>): BaseData<Boolean>

    /**
     * Sends the verification code for a password change, as the first step before
     * verifyChangePasswordCode.
     */
    @GET("/api/user/send/edit/password/code")
    suspend fun sendChangePasswordVerifyCode(): BaseData<String>

    /**
     * SMS code for binding a phone during third-party login, used ahead of
     * bindPhoneWithThirdParty.
     */
    @GET("/api/login/send/bd/code")
    suspend fun sendBindPhoneSMS(@Query("mobile") mobile: String): BaseData<String>

    /**
     * SMS code for the forgotten-password flow, used ahead of changeForgetPassword.
     */
    @GET("/api/login/send/forget/password/code")
    suspend fun sendForgetPasswordSMS(@Query("mobile") phone: String): BaseData<String>

    /**
     * Sends a login SMS code to the given mobile number.
     */
    @GET("/api/login/send/login/code")
    suspend fun sendLoginSMS(@Query("mobile") phone: String): BaseData<String>

    /**
     * SMS code for registration, used ahead of register.
     */
    @GET("/api/login/send/register/code")
    suspend fun sendRegisterSMS(@Query("mobile") phone: String): BaseData<String>

    /**
     * Sends a code for changing the bound phone, with no number given. It is checked by
     * verifyChangePhoneCode.
     */
    @GET("/api/user/send/mobile/code")
    suspend fun sendChangePhoneCode(): BaseData<String>

    /**
     * The String named paramMap is sent as the single "code" query value.
     */
    @GET("/api/user/check/password/code")
    suspend fun verifyChangePasswordCode(@Query("code") paramMap: String): BaseData<Boolean>

    /**
     * Same pattern as the password check: the String paramMap becomes the "code" query value.
     */
    @GET("/api/user/check/mobile/code")
    suspend fun verifyChangePhoneCode(@Query("code") paramMap: String): BaseData<Boolean>

    /**
     * The String paramMap here is the new mobile number, sent as "mobile". Its code is then
     * submitted through bindNewPhone.
     */
    @GET("/api/user/send/mobile/bind/code")
    suspend fun sendChangePhoneNewPhoneCode(@Query("mobile") paramMap: String): BaseData<String>

    /**
     * Final step of the phone change, posting the new number and its code as a JSON map.
     */
    @POST("/api/user/mobile/bind")
    suspend fun bindNewPhone(@Body paramMap: Map<String, String>): BaseData<Boolean>

    /**
     * Feedback goes as a caller-built RequestBody.
     */
    @POST("/api/feedback/save")
    suspend fun submitFeedback(@Body paramBody: RequestBody): BaseData<Boolean>

    /**
     * Takes a HashMap rather than a Map, so callers must pass that concrete type.
     */
    @POST("/api/user/editPassword")
    suspend fun changePasswordByOldPassword(@Body bodyMap: HashMap<String, String>): BaseData<Boolean>

    /**
     * Profile edits are posted as a string map body.
     */
    @POST("/api/user/editInfo")
    suspend fun alterUserInfo(@Body bodyMap: Map<String, String>): BaseData<Boolean>

    /**
     * Device timing deletion is a GET with the Long id in the path.
     */
    @GET("/api/device/del/timing/{id}")
    suspend fun deleteDeviceTimingTask(@Path("id") id: Long): BaseData<Boolean>

    /**
     * Both values are path segments, for example id=12 and state=0 request
     * /api/device/startOrStop/timing/12/0.
     */
    @GET("/api/device/startOrStop/timing/{id}/{state}")
    suspend fun startOrStopDeviceTimingTask(@Path("id") id: Long, @Path("state") state: Int): BaseData<Boolean>

    /**
     * All three values go in the path in template order, for example 5, 9, 1 gives
     * /api/device/timing/list/5/9/1.
     */
    @GET("/api/device/timing/list/{deviceId}/{nodeId}/{timingType}")
    suspend fun getDeviceTimingTaskSet(
        @Path("deviceId") deviceId: Long,
        @Path("nodeId") nodeId: Long,
        @Path("timingType") timingType: Int
    ): BaseData<List<DeviceTimingBean>>

    /**
     * Returns the saved timing in the envelope, so callers can read the record the backend stored.
     */
    @POST("/api/device/saveOrUpdate/timing")
    suspend fun addDeviceTimingTask(@Body jsonBody: RequestBody): BaseData<DeviceTimingBean>

    /**
     * Retrofit binds path values by name, so the parameter order differs safely from the template.
     * nodeId="7", isEnable=1, timeout=30 produce /api/device/timeout/setting/7/30/1.
     */
    @POST("/api/device/timeout/setting/{nodeId}/{timeout}/{isEnable}")
    suspend fun modifyDeviceTimeoutSetting(@Path("nodeId") nodeId: String, @Path("isEnable") isEnable: Int, @Path("timeout") timeout: Int): BaseData<Boolean>

    /**
     * The air-conditioner status is returned in the same AcRemoteControlBody shape that acControl
     * posts.
     */
    @GET("/api/air/status/info")
    suspend fun getAcStatus(@Query("deviceId") deviceId: String): BaseData<AcRemoteControlBody>

    /**
     * Posts an AcRemoteControlBody, the same shape getAcStatus returns, as the control command.
     */
    @POST("/api/air/status/control")
    suspend fun acControl(@Body paramDate: AcRemoteControlBody): BaseData<Boolean>

    /**
     * Takes a prebuilt Gson JsonObject, so the caller shapes the JSON directly.
     */
    @POST("/api/device/messageState/submit")
    suspend fun messageSetting(@Body jsonBody: JsonObject): BaseData<Boolean>

    /**
     * Deletes a device by posting its id in the path, with no body.
     */
    @POST("/api/device/del/{id}")
    suspend fun deleteDevice(@Path("id") deviceId: String): BaseData<Boolean>

    /**
     * A null slaveId is left out of the query, so only masterId is sent.
     */
    @POST("/api/device/bound/slave")
    suspend fun boundSlaveControl(@Query("masterId") masterId: String, @Query("slaveId") slaveId: String?): BaseData<Boolean>

    /**
     * 下载文件
     */
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     * The currentVersion argument is sent under the query name "versionCode".
     */
    @GET("/api/app/version/newest")
    suspend fun checkAppVersion(@Query("appType") appType: Int, @Query("versionCode") currentVersion: Int): BaseData<AppVersionBean>

    /**
     * Registration posts a string map, typically after a sendRegisterSMS code.
     */
    @POST("/api/login/register")
    suspend fun register(@Body params: Map<String, String>): BaseData<Boolean>

    /**
     * Here index is an Int period selector. The detail call below takes a String instead.
     */
    @GET("/api/statis/user/energy")
    suspend fun userEnergy(
        @Query("type") type: Int,
        @Query("index") index: Int
    ): BaseData<List<NodeEnergyBean>>

    /**
     * The String named index is sent as "datestamp", not "index".
     */
    @GET("/api/statis/user/energy/detail")
    suspend fun userEnergyDetail(
        @Query("type") type: Int,
        @Query("datestamp") index: String
    ): BaseData<List<EnergyDetailBean>>

    /**
     * Per-node version of userEnergy, which adds the node id to the same type and index pair.
     */
    @GET("/api/statis/node/energy")
    suspend fun nodeEnergy(@Query("nodeId") nodeId: Long, @Query("type") type: Int, @Query("index") index: Int): BaseData<List<NodeEnergyBean>>

    /**
     * Returns the node's real-time energy figures, with only the node id as input.
     */
    @GET("/api/statis/node/energy/rt")
    suspend fun nodeEnergyRT(@Query("nodeId") nodeId: Long): BaseData<List<NodeEnergyBean>>

    /**
     * The absolute URL overrides the base URL, and the response is read straight into QQInfoBean
     * with no BaseData envelope.
     */
    @GET("https://graph.qq.com/user/get_user_info")
    suspend fun getQQUserInfo(
        @Query("access_token") accessToken: String,
        @Query("oauth_consumer_key") key: String,
        @Query("openid") openid: String
    ): QQInfoBean

    /**
     * Returns every air-conditioner brand in one list.
     */
    @GET("/api/air/brand/list")
    suspend fun getAcBrands(): BaseData<List<RemoteBrandBean>>

    /**
     * The brand id comes from a getAcBrands result.
     */
    @GET("/api/air/brand/model/list")
    suspend fun getAcBrandModels(@Query("airBrandId") airBrandId: String): BaseData<List<RemoteBrandModel>>

    /**
     * Callers that leave out size get 9999, so one page usually holds the whole list, but page
     * must still be given.
     */
    @GET("/api/preset/electric/appliance/page")
    suspend fun getElectricList(
        @Query("presetRoomId") roomId: String, @Query("type") type: Int, @Query("deviceModelId") modelId: String, @Query("current") page: Int,
        @Query("size") size: Int = 9999
    ): BaseData<BaseListWrapper<DeviceTypeBean>>

    @POST("/api/air/status/open/switch")
    suspend fun switchAirDevice(@Body params: HashMap<String, Any>): BaseData<Boolean>

    /**
     * The open state comes back as an Int inside the envelope.
     */
    @GET("/api/air/status/open/status")
    suspend fun getDeviceOpenStatus(@Query("deviceId") deviceId: String): BaseData<Int>

    /**
     * Posts an untyped HashMap body, the same pattern as switchAirDevice.
     */
    @POST("/api/air/status/remote/pair")
    suspend fun remoteDeviceEnterMatchMode(@Body params: HashMap<String, Any>): BaseData<Boolean>

    /**
     * Sends a remote-control order, again as an untyped HashMap body.
     */
    @POST("/api/air/status/remote/confirm")
    suspend fun sendDeviceRemoteOrder(@Body params: HashMap<String, Any>): BaseData<Boolean>

    /**
     * Sends an order while matching a brand, as an untyped HashMap body.
     */
    @POST("/api/air/status/brand/control")
    suspend fun brandMatchSendOrder(@Body params: HashMap<String, Any>): BaseData<Boolean>

    /**
     * Confirms the brand match, closing the brand-matching sequence.
     */
    @POST("/api/air/status/brand/confirm")
    suspend fun brandMatchConfirm(@Body params: HashMap<String, Any>): BaseData<Boolean>

    /**
     * Only size is sent, with no "current", so the backend's default page is returned. The default
     * size is 10000.
     */
    @GET("/api/common/problem/class/page")
    suspend fun getHelpCenterTitle(@Query("size") size: Int = 10000): BaseData<BaseListWrapper<HelpCenterTitleEntity>>

    /**
     * Pages the questions of the class chosen from getHelpCenterTitle.
     */
    @GET("/api/common/problem/page")
    suspend fun getHelpCenterList(@Query("problemClassId") id: String, @Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<HelpCenterItemBean>>

    /**
     * Fetches the full detail of one help item by its id.
     */
    @GET("/api/common/problem/info/{id}")
    suspend fun getHelpCenterItemDetail(@Path("id") id: String): BaseData<HelpCenterDetailBean>

    /**
     * The command text is URL-encoded into the query string, and the reply is a String.
     */
    @GET("/api/asr/control")
    suspend fun asrControl(@Query("command") command: String): BaseData<String>

    /**
     * With no arguments this requests the first 100 records.
     */
    @GET("/api/scene/execute/record")
    suspend fun sceneExecuteRecord(@Query("current") page: Int = 1, @Query("size") size: Int = 100): BaseData<BaseListWrapper<SceneRecordBean>>

    /**
     * Clears the scene execution records with a GET and no parameters.
     */
    @GET("/api/scene/execute/clear")
    suspend fun sceneExecuteRecordClear(): BaseData<Boolean>

    /**
     * Path-based device info lookup, unlike getBondedDeviceDetail, which sends the id as a query
     * value.
     */
    @GET("/api/device/info/{deviceId}")
    suspend fun getDeviceDetail(@Path("deviceId") id: String): BaseData<DeviceDetailBean>

    /**
     * 语音指令记录设置
     */
    @GET("/api/asr/cmd/record/page")
    suspend fun getVoiceCmdRecordSet(@Query("type") type: Int, @Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<VoiceCmdRecordBean>>

    /**
     * 取消错误的语音指令
     */
    @GET("/api/asr/cmd/record/cancel")
    suspend fun cancelCmdRecord(@Query("id") id: Long): BaseData<Boolean>

    /**
     * 清空指令记录
     */
    @GET("/api/asr/cmd/record/clear")
    suspend fun clearCmdRecord(@Query("type") type: Int): BaseData<Boolean>

    /**
     * 获取反馈记录
     */
    @GET("/api/feedback/page")
    suspend fun getFeedbackRecords(@Query("current") page: Int, @Query("size") size: Int): BaseData<BaseListWrapper<FeedbackRecordBean>>

    /**
     * 获取预设房间
     */
    @GET("/api/preset/room/list")
    suspend fun getRoomList(): BaseData<List<DeviceRoomBean>>

    /**
     * 获取我的房间列表
     */
    @GET("/api/zyznroom/page")
    suspend fun getMyRoomList(
        @Query("current") current: Int = 1, @Query("size") size: Int = 100,
        @Query("type") type: Int,                      //类型
        @Query("deviceModelCodeType") deviceModelCodeType: Int,         //子设备分类
        @Query("deviceModelCode") modelCode: String,             //子设备型号
        @Query("deviceId") deviceId: String?                  //设备id
    ): BaseData<BaseListWrapper<DeviceRoomBean>>

    /**
     * 重命名节点
     */
    @POST("/api/zyznroom/rename")
    suspend fun renameDeviceNodeRoom(@Query("nodeId") id: Long, @Query("roomName") name: String): BaseData<Boolean>


    /**
     * With the defaults this requests up to 10000 devices in one page. The share type has no
     * default and must be supplied.
     */
    @GET("/api/device/page")
    suspend fun getAllBondedDeviceList(
        @Query("current") current: Int = 1, @Query("size") size: Int = 10000,
        @Query("share") share: Int      //设备共享类型
    ): BaseData<BaseListWrapper<DeviceListBean>>

    /**
     * 设备详情
     */
    @GET("/api/device/detail")
    suspend fun getBondedDeviceDetail(@Query("deviceId") id: String): BaseData<DeviceListBean>

    /**
     * 共享设备
     */
    @POST("/api/device/share")
    suspend fun shareDevice(@Body paramsBody: Map<String, String>): BaseData<Boolean>

    /**
     * 获取得到分享的我的设备节点列表
     */
    @GET("/api/device/shared/list")
    suspend fun getSharedList(@Query("type") type: Int): BaseData<List<DeviceShareBean>>

    /**
     * shareAllDevice device
     */
    @POST("/api/device/shareAll")
    suspend fun shareAllDevice(@Body jsonBody: Map<String, @JvmSuppressWildcards Any>): BaseData<Boolean>

    /**
     * 屏蔽设备
     */
    @POST("/api/device/sharedSet/state")
    suspend fun changeShareSetStatus(@Body paramBody: Map<String, @JvmSuppressWildcards Any>): BaseData<Boolean>

    /**
     * 改变是否共享状态
     */
    @POST("/api/device/shared/state")
    suspend fun changeShareStatus(@Body paramBody: Map<String, String>): BaseData<Boolean>

    /**
     * removeShareStatus
     */
    @GET("/api/device/shared/del/{id}")
    suspend fun removeShareStatus(@Path("id") id: Long): BaseData<Boolean>

    /**
     * Fetches one fence record by its Long id.
     */
    @GET("/api/fence/getById/{id}")
    suspend fun getFenceById(@Path("id") id: Long): BaseData<FenceBean>

    /**
     * Save and update share one endpoint, and the caller-built JSON decides which one happens.
     */
    @POST("/api/fence/saveOrUpdate")
    suspend fun saveOrUpdateFence(@Body jsonBody: RequestBody): BaseData<Boolean>

    /**
     * Posts the current location as a caller-built JSON RequestBody.
     */
    @POST("/api/fence/locateNow")
    suspend fun uploadLocation(@Body jsonBody: RequestBody): BaseData<Boolean>
}
