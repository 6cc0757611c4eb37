/*
 * Wraps the app's remote API for the main screens in suspend functions that each return a
 * BaseData. The functions cover feedback, user profile, messages, help center, file upload and
 * download, scenes and remote-controlled air conditioners. Most methods pass their arguments
 * straight to the matching getApi() call inside executeRequest, which comes from BaseRepository. A
 * few first build a request body as a JSON string, a HashMap or multipart parts. No state is kept
 * between calls, so the methods can be called in any order; getTotalUnReadNum merges two requests
 * into one result, and downloadFile hands the raw response to executeFileRequest.
 */
package com.elrivia.zysmartbulter.vm.main

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elrivia.zysmartbulter.common.getApi
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.base.State
import com.elrivia.zysmartbulter.module.mvvm.BaseRepository
import com.elrivia.zysmartbulter.net.api.FileBean
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean
import com.elrivia.zysmartbulter.net.bean.AppVersionBean
import com.elrivia.zysmartbulter.net.bean.CommonValueBean
import com.elrivia.zysmartbulter.net.bean.DeviceListBean
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterItemBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterTitleEntity
import com.elrivia.zysmartbulter.net.bean.HomeBannerBean
import com.elrivia.zysmartbulter.net.bean.MainPageBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandBean
import com.elrivia.zysmartbulter.net.bean.RemoteBrandModel
import com.elrivia.zysmartbulter.net.bean.SystemMessageBean
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.elrivia.zysmartbulter.net.bean.VideoListBean
import com.elrivia.zysmartbulter.net.bean.VoiceCmdRecordBean
import com.elrivia.zysmartbulter.net.requestbean.AcRemoteControlBody
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no fields; every suspend method fetches the API through getApi() at the moment it is
 * called.
 */
class MainRepository : BaseRepository() {

    suspend fun getFeedbackRecords(page: Int, size: Int): BaseData<BaseListWrapper<FeedbackRecordBean>> {
        return executeRequest { getApi().getFeedbackRecords(page, size) }
    }

    suspend fun mainIndexRequest(): BaseData<MainPageBean> {
        // All four arguments are fixed literals, so every call sends the same index request
        // whatever the caller's context.
        return executeRequest { getApi().mainIndexRequest(0, 0, 1001015, "101") }
    }

    suspend fun uploadLocation(lat: Double, lng: Double, address: String): BaseData<Boolean> {
        // Gson serializes the map into one JSON object, e.g.
        // {"latitude":30.5,"longitude":114.3,"address":"..."}, which is sent as a UTF-8 JSON body
        // rather than as form fields; a new Gson instance is created on each call.
        return executeRequest { getApi().uploadLocation(Gson().toJson(mapOf("latitude" to lat, "longitude" to lng, "address" to address)).toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())) }
    }

    suspend fun loadUserInfo(): BaseData<UserInfoBean> {
        return executeRequest { getApi().getUserInfo() }
    }

    /**
     * Keys and values in params are forwarded unchanged; nothing is checked or filtered here.
     */
    suspend fun alterUserInfo(params: HashMap<String, String>): BaseData<Boolean> {
        return executeRequest { getApi().alterUserInfo(params) }
    }

    suspend fun getVideoList(page: Int, size: Int): BaseData<BaseListWrapper<VideoListBean>> {
        return executeRequest { getApi().getVideoList(page, size) }
    }

    suspend fun asrControl(command: String): BaseData<String> {
        return executeRequest { getApi().asrControl(command) }
    }

    suspend fun getVoiceCmdRecordSet(
            type: Int, page: Int, size: Int
    ): BaseData<BaseListWrapper<VoiceCmdRecordBean>> {
        return executeRequest { getApi().getVoiceCmdRecordSet(type, page, size) }
    }

    suspend fun cancelCmdRecord(recordId: Long): BaseData<Boolean> {
        return executeRequest { getApi().cancelCmdRecord(recordId) }
    }

    suspend fun clearCmdRecord(type: Int): BaseData<Boolean> {
        return executeRequest { getApi().clearCmdRecord(type) }
    }

    /**
     * getTotalUnReadNum makes the same call, but this method returns the single count together
     * with its own state.
     */
    suspend fun getUnreadSystemNum(): BaseData<Int> {
        return executeRequest { getApi().getSystemMessageUnreadNum() }
    }

    suspend fun getUnreadAlarmNum(): BaseData<Int> {
        return executeRequest { getApi().getAlarmMessageUnreadNum() }
    }

    suspend fun clearMessageByType(type: Int): BaseData<Boolean> {
        return executeRequest { getApi().clearMessageByType(type) }
    }

    suspend fun markUnread(id: String): BaseData<Boolean> {
        return executeRequest { getApi().markMessageRead(id) }
    }

    suspend fun executeScene(type: Long): BaseData<String> {
        return executeRequest { getApi().executeScene(type) }
    }

    suspend fun getBanner(): BaseData<List<HomeBannerBean>> {
        return executeRequest { getApi().getHomeBanner() }
    }

    suspend fun getContactUsInfo(): BaseData<List<CommonValueBean>> {
        return executeRequest { getApi().getContactUs("CONTACT_") }
    }

    suspend fun checkAppUpdate(): BaseData<AppVersionBean> {
        // Only two fixed literals are sent; the installed app's version is not part of this
        // request.
        return executeRequest { getApi().checkAppVersion(0, 1001015) }
    }

    suspend fun uploadFile(path: String): BaseData<FileBean> {
        // The single file goes through makeMultipartBodyPart, so it is sent under the form field
        // "file" as image/jpg whatever its real type.
        return executeRequest { getApi().uploadFile(makeMultipartBodyPart(path)) }
    }

    /**
     * 获取阿里云 token
     */
    suspend fun getAliyunToken(): BaseData<String> {
        return executeRequest { getApi().getAliyunToken() }
    }

    suspend fun uploadFiles(paths: List<String>): BaseData<List<FileBean>> {
        // Parts are built in the order of paths before the request starts; an empty paths list
        // still sends a request with no parts.
        val parts = mutableListOf<MultipartBody.Part>()
        paths.forEach { path ->
            parts.add(makeMultipartBodyPart(path))
        }
        return executeRequest { getApi().uploadFiles(parts) }
    }

    suspend fun submitFeedback(
            content: String, type: Int, files: List<FileBean>, contact: String
    ): BaseData<Boolean> {
        // The JSON is built by hand: contact goes under telephone, type under feedbackType and
        // content under contentInfo. fileIds becomes an array of each FileBean's fileId in list
        // order, so two files give a two-element array and no files give an empty one. The
        // FileBean list is the type that uploadFile and uploadFiles return.
        val requestObj = JsonObject()
        requestObj.addProperty("telephone", contact)
        requestObj.addProperty("feedbackType", type)
        requestObj.addProperty("contentInfo", content)
        val requestArr = JsonArray()
        files.forEach {
            requestArr.add(it.fileId)
        }
        requestObj.add("fileIds", requestArr)
        val requestBody = requestObj.toString().toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        return executeRequest { getApi().submitFeedback(requestBody) }
    }

    suspend fun getConfigInfo(code: String): BaseData<CommonValueBean> {
        return executeRequest { getApi().getConfigInfo(code) }
    }

    suspend fun getHelpCenterTitles(): BaseData<BaseListWrapper<HelpCenterTitleEntity>> {
        return executeRequest { getApi().getHelpCenterTitle() }
    }

    suspend fun getHelpCenterList(
            classId: String, page: Int, size: Int
    ): BaseData<BaseListWrapper<HelpCenterItemBean>> {
        return executeRequest { getApi().getHelpCenterList(classId, page, size) }
    }

    suspend fun getHelpCenterItemDetail(id: String): BaseData<HelpCenterDetailBean> {
        return executeRequest { getApi().getHelpCenterItemDetail(id) }
    }

    suspend fun getBondedDeviceDetail(deviceId: String): BaseData<DeviceListBean> {
        return executeRequest { getApi().getBondedDeviceDetail(deviceId) }
    }

    suspend fun switchAirDevice(deviceId: String, switchStatus: Int): BaseData<Boolean> {
        // Device commands are sent as a HashMap of named fields rather than a JSON string;
        // switchStatus is forwarded as an Int without any range check.
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("switchStatus", switchStatus)
        }
        return executeRequest {
            getApi().switchAirDevice(map)
        }
    }

    suspend fun getAcBrands(): BaseData<List<RemoteBrandBean>> {
        return executeRequest { getApi().getAcBrands() }
    }

    suspend fun getACBrandModels(airBrandId: String): BaseData<List<RemoteBrandModel>> {
        return executeRequest { getApi().getAcBrandModels(airBrandId) }
    }

    suspend fun remoteDeviceEnterRemoteMode(deviceId: String, pairStatus: Int): BaseData<Boolean> {
        // pairStatus is put into the map unchanged under its own key, alongside deviceId.
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("pairStatus", pairStatus)
        }
        return executeRequest {
            getApi().remoteDeviceEnterMatchMode(map)
        }
    }

    suspend fun getDeviceOpenStatus(deviceId: String): BaseData<Int> {
        return executeRequest { getApi().getDeviceOpenStatus(deviceId) }
    }

    suspend fun sendDeviceRemoteOrder( deviceId: String, code: String
    ): BaseData<Boolean> {
        // The code string is forwarded exactly as given, with no validation or encoding here.
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("code", code)
        }
        return executeRequest {
            getApi().sendDeviceRemoteOrder(map)
        }
    }

    suspend fun brandMatchSendOrder(deviceId: String, airBrandModelId: String): BaseData<Boolean> {
        // The map holds the same two keys that brandMatchConfirm uses; the two methods differ only
        // in the API call they make.
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("airBrandModelId", airBrandModelId)
        }
        return executeRequest {
            getApi().brandMatchSendOrder(map)
        }
    }

    /**
     * The body is passed as the request directly, and getAcStatus returns the same
     * AcRemoteControlBody type.
     */
    suspend fun acControl(data: AcRemoteControlBody): BaseData<Boolean> {
        return executeRequest { getApi().acControl(data) }
    }

    suspend fun brandMatchConfirm(deviceId: String, airBrandId: String): BaseData<Boolean> {
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("airBrandModelId", airBrandId)
        }
        return executeRequest {
            getApi().brandMatchConfirm(map)
        }
    }

    suspend fun downloadFile(url: String, path: String): BaseData<String> {
        // This call runs outside executeRequest, so an exception it throws reaches the caller
        // directly. Only a received response is passed on to executeFileRequest together with the
        // target path.
        val response = getApi().downloadFile(url)
        return executeFileRequest(response, path)
    }

    suspend fun getAcStatus(deviceId: String): BaseData<AcRemoteControlBody> {
       return executeRequest { getApi().getAcStatus(deviceId) }
    }

    suspend fun getAlarmMessageList(
            page: Int, size: Int
    ): BaseData<BaseListWrapper<AlarmMessageBean>> {
        return executeRequest { getApi().getAlarmMessageList(page, size) }
    }

    suspend fun getAlarmMessageDetail(id: String): BaseData<AlarmMessageBean> {
        return executeRequest { getApi().getAlarmMessageDetail(id) }
    }

    suspend fun getSystemMessageList(
            page: Int, size: Int
    ): BaseData<BaseListWrapper<SystemMessageBean>> {
        return executeRequest { getApi().getSystemMessageList(page, size) }
    }

    /**
     * Turns a local path into a form-data part named "file" with media type image/jpg for every
     * file, whatever its extension; the code does not check whether the file exists.
     */
    private fun makeMultipartBodyPart(path: String): MultipartBody.Part {
        val file = File(path)
        val requestFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        var filename: String? = null
        try {
            // The file name is URL-encoded as UTF-8, so "my photo.jpg" becomes "my+photo.jpg". If
            // encoding throws, the stack trace is printed and filename stays null when the part is
            // created.
            filename = URLEncoder.encode(file.name, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return MultipartBody.Part.createFormData("file", filename, requestFile)
    }

    suspend fun getTotalUnReadNum(): BaseData<Int> {
        // The two unread counts are fetched one after the other, alarm first and then system. A
        // count is added only when its request reports State.Success, and null data counts as 0.
        var countNum = 0
        val alarmRequest = executeRequest { getApi().getAlarmMessageUnreadNum() }
        if (alarmRequest.state == State.Success) {
            countNum += alarmRequest.data ?: 0
        }
        val sysMessageRequest = executeRequest { getApi().getSystemMessageUnreadNum() }
        if (sysMessageRequest.state == State.Success) {
            countNum += sysMessageRequest.data ?: 0
        }
        // The result always reports Success with code 0, even when both requests failed. For
        // example, an alarm success with 3 plus a system failure gives data 3, and two failures
        // give 0.
        return BaseData<Int>().apply {
            state = State.Success
            code = 0
            data = countNum
        }
    }
}
