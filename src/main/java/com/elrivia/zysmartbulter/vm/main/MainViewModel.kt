/*
 * Sends the main screens' server requests and returns their results to the UI. Each public method
 * passes one repository call to launchRequestWithFlow, inherited from AppViewModel, and names the
 * LiveData field that the view observes for the result. Most calls go to MainRepository. The scene
 * list and the running-device count go to DeviceRepository, and logout goes to AccountRepository.
 * Paged lists send the caller's page number together with a fixed size from the companion
 * constants. Feedback takes two steps: submitFeedback uploads the images, waits for their result
 * on a private LiveData, and then submits the feedback with the returned files.
 */
package com.elrivia.zysmartbulter.vm.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.base.BaseListWrapper
import com.elrivia.zysmartbulter.module.mvvm.SingleLiveData
import com.elrivia.zysmartbulter.net.api.FileBean
import com.elrivia.zysmartbulter.net.bean.AlarmMessageBean
import com.elrivia.zysmartbulter.net.bean.AppVersionBean
import com.elrivia.zysmartbulter.net.bean.CommonValueBean
import com.elrivia.zysmartbulter.net.bean.FeedbackRecordBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterDetailBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterItemBean
import com.elrivia.zysmartbulter.net.bean.HelpCenterTitleEntity
import com.elrivia.zysmartbulter.net.bean.HomeBannerBean
import com.elrivia.zysmartbulter.net.bean.MainPageBean
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.net.bean.SystemMessageBean
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.elrivia.zysmartbulter.net.bean.VideoListBean
import com.elrivia.zysmartbulter.net.bean.VoiceCmdRecordBean
import com.elrivia.zysmartbulter.vm.AppViewModel
import com.elrivia.zysmartbulter.vm.account.AccountRepository
import com.elrivia.zysmartbulter.vm.device.DeviceRepository

class MainViewModel : AppViewModel() {

    /**
     * These are the page sizes sent with each paged request. Callers supply only the page number,
     * so changing a constant changes how many items every page of that list asks for.
     */
    companion object {
        private const val MESSAGE_SIZE = 10
        private const val VIDEO_LIST_SIZE = 10
        private const val FEEDBACK_RECORDS_SIZE = 10
        private const val HELP_CENTER_LIST_SIZE = 10
    }

    /**
     * This repository is created along with the view model and serves every MainRepository call
     * below. deviceRepository serves only sceneSet and getRunningDeviceNum.
     */
    private val repository = MainRepository()
    private val deviceRepository = DeviceRepository()
    val resultBanner = SingleLiveData<List<HomeBannerBean>>()
    val resultVideoList = SingleLiveData<BaseListWrapper<VideoListBean>>()
    /**
     * This field and resultAlterUserInfo are plain MutableLiveData. It keeps its last value and
     * delivers it to any observer that subscribes later, such as a screen that is opened again
     * after the profile was loaded.
     */
    val resultUserInfo = MutableLiveData<UserInfoBean>()
    val resultAlterUserInfo = MutableLiveData<Boolean>()
    val resultAlarmMessage = SingleLiveData<BaseListWrapper<AlarmMessageBean>>()
    val resultAlarmDetail = SingleLiveData<AlarmMessageBean>()
    val resultSysMessage = SingleLiveData<BaseListWrapper<SystemMessageBean>>()
    val resultUnReadNum = SingleLiveData<Int>()
    val resultUnreadAlarm = SingleLiveData<Int>()
    val resultUnreadSystem = SingleLiveData<Int>()

    /**
     * 上传文件
     */
    val resultUploadFile = SingleLiveData<FileBean>()

    /**
     * 批量上传图片
     */
    private val resultUploadFiles = SingleLiveData<List<FileBean>>()
    val feedbackSubmitResult = SingleLiveData<Boolean>()
    val feedbackRecordsResult = SingleLiveData<BaseListWrapper<FeedbackRecordBean>>()
    val contactUsResult = SingleLiveData<List<CommonValueBean>>()
    val aliyunTokenResult = SingleLiveData<String>()
    val asrControlResult = SingleLiveData<String>()
    /**
     * Four methods share this field: getUserAgreement, getPrivacyPolicy, getOperatingInstruction
     * and getLegalInfo. An observer cannot tell from the field alone which key produced a value,
     * so a screen should trigger one of them at a time.
     */
    val configResult = SingleLiveData<CommonValueBean>()

    val helpCenterTitleResult = SingleLiveData<BaseListWrapper<HelpCenterTitleEntity>>()
    val helpCenterListResult = SingleLiveData<BaseListWrapper<HelpCenterItemBean>>()
    val helpCenterDetailResult = SingleLiveData<HelpCenterDetailBean>()
    val logoutResult = SingleLiveData<Boolean>()
    val cmdRecordResult = SingleLiveData<BaseListWrapper<VoiceCmdRecordBean>>()
    val clearRecordResult = SingleLiveData<Boolean>()//清空指令记录
    val cancelRecordResult = SingleLiveData<Boolean>()//撤回指令
    val executeSceneResult = SingleLiveData<String>()
    val sceneSetResult = SingleLiveData<List<SceneBean>>()
    val mainPageResult = SingleLiveData<MainPageBean>()
    val appVersionResult = SingleLiveData<AppVersionBean>()
    val downloadResult = SingleLiveData<String>()
    val runningDeviceNumResult = SingleLiveData<Int>()
    /**
     * This field is created on first access, and clearMessage posts its outcome here.
     */
    val markMsgResult by lazy { SingleLiveData<Boolean>() }
    /**
     * This repository is built only when logout first runs.
     */
    private val accountRepository by lazy { AccountRepository() }

    /**
     * The flags here are passed by position, while most methods pass them by name. Check the
     * parameter order of launchRequestWithFlow before changing them.
     */
    fun getBanner() {
        launchRequestWithFlow(false, resultBanner, true, false) { repository.getBanner() }
    }

    /**
     * The page is forwarded unchanged, with VIDEO_LIST_SIZE as the size, so each request asks for
     * 10 items.
     */
    fun getVideoList(page: Int) {
        launchRequestWithFlow(false, resultVideoList, true, false) {
            repository.getVideoList(page, VIDEO_LIST_SIZE)
        }
    }

    fun getUserInfo() {
        launchRequestWithFlow(showLoading = false, liveData = resultUserInfo, isDisplaySuccessMsg = false, request = {
            repository.loadUserInfo()
        })
    }

    /**
     * The request sends userId every time. It adds nickName, sex, birthDate and fileId only when
     * each is non-null and non-empty. For example, a user with nickName "Tom" and an empty sex
     * produces a map holding only userId and nickName, so a blank field is left out of the
     * request.
     */
    fun alterUserInfo(user: UserInfoBean) {
        val params = HashMap<String, String>().also {
            it["userId"] = user.userId
            if (!user.nickName.isNullOrEmpty()) {
                it["nickName"] = user.nickName
            }
            if (!user.sex.isNullOrEmpty()) {
                it["sex"] = user.sex
            }
            if (!user.birthDate.isNullOrEmpty()) {
                it["birthDate"] = user.birthDate
            }
            // fileId sits inside filePath. The safe call treats a null filePath as empty. Once the
            // check passes, filePath is known to be non-null, so the next line reads it directly.
            if (!user.filePath?.fileId.isNullOrEmpty()) {
                it["fileId"] = user.filePath.fileId
            }
        }
        // isDisplaySuccessMsg is left at its default here. The read-only requests above pass
        // false.
        launchRequestWithFlow(showLoading = true, liveData = resultAlterUserInfo,
            request = { repository.alterUserInfo(params) })
    }


    fun getAlarmMessageList(page: Int) {
        launchRequestWithFlow(showLoading = false, liveData = resultAlarmMessage, isDisplaySuccessMsg = false, request = {
            repository.getAlarmMessageList(page, MESSAGE_SIZE)
        })
    }

    fun getAlarmMessageDetail(id: String) {
        launchRequestWithFlow(showLoading = false, liveData = resultAlarmDetail, isDisplaySuccessMsg = false,
            request = { repository.getAlarmMessageDetail(id) })
    }

    fun getSystemMessageList(page: Int) {
        launchRequestWithFlow(showLoading = false, liveData = resultSysMessage, isDisplaySuccessMsg = false, request = {
            repository.getSystemMessageList(page, MESSAGE_SIZE)
        })
    }

    /**
     * The three unread counters each post to their own field, so the total, alarm and system
     * counts can be refreshed separately.
     */
    fun getTotalUnreadNum() {
        launchRequestWithFlow(false, resultUnReadNum, false, false, request = {
            repository.getTotalUnReadNum()
        })
    }

    fun getAlarmUnreadNum() {
        launchRequestWithFlow(false, resultUnreadAlarm, false, false, request = {
            repository.getUnreadAlarmNum()
        })
    }

    fun getSystemUnreadNum() {
        launchRequestWithFlow(false, resultUnreadSystem, false, false, request = {
            repository.getUnreadSystemNum()
        })
    }

    /**
     * 清空某一类所有消息
     */
    fun clearMessage(type: Int) {
        // type selects the category of messages to clear. The outcome goes to markMsgResult, not
        // to a field of its own.
        launchRequestWithFlow(showLoading = true, liveData = markMsgResult, request = {
            repository.clearMessageByType(type)
        })
    }

    /**
     * 阅读或删除消息
     */
    fun markRead(id: String) {
        // No LiveData is passed, so the outcome of this request is not published and callers get
        // no success or failure signal.
        launchRequestWithFlow(false, null, false, false) {
            repository.markUnread(id)
        }
    }

    fun uploadFile(path: String) {
        launchRequestWithFlow(showLoading = true, liveData = resultUploadFile, isDisplaySuccessMsg = false, request = {
            repository.uploadFile(path)
        })
    }

    /**
     * 上传多张图片
     * @param paths 要上传的图片路径
     */
    fun uploadFiles(paths: List<String>) {
        // This posts to the same private resultUploadFiles that submitFeedback observes. While a
        // feedback observer is registered, a result from this call would also be taken as the
        // files for that feedback.
        launchRequestWithFlow(showLoading = true, liveData = resultUploadFiles, request = {
            repository.uploadFiles(paths)
        })
    }

    /**
     * Uploads the images in paths and then submits the feedback with the uploaded files. The two
     * requests are chained through resultUploadFiles, and the final outcome arrives on
     * feedbackSubmitResult.
     */
    fun submitFeedback(lifecycle: LifecycleOwner, paths: List<String>, type: Int, content: String, contact: String) {
        // Each call replaces any earlier observer on resultUploadFiles for the given owner, and
        // the observer is removed after the first upload result, so feedback is submitted once.
        resultUploadFiles.removeObservers(lifecycle)
        // The observer is registered before the upload starts, so it is already listening when the
        // upload result is posted.
        resultUploadFiles.observe(lifecycle, {
            // The observer is removed first inside the callback, so a later post to
            // resultUploadFiles does not submit the same feedback again.
            resultUploadFiles.removeObservers(lifecycle)
            // it is the list of FileBean returned by the upload. It is sent to the repository
            // together with type, content and contact.
            launchRequestWithFlow(showLoading = true, liveData = feedbackSubmitResult, request = {
                val map = mapOf("files" to it, "problemClassify" to type.toString(), "feedbackDesc" to content, "contactInformation" to contact)
                repository.submitFeedback(content, type, it, contact)
            })
        })
        // The submit request runs only after this upload posts a value to resultUploadFiles.
        // LiveData also drops the observer when the lifecycle owner is destroyed.
        launchRequestWithFlow(showLoading = true, liveData = resultUploadFiles, request = {
            repository.uploadFiles(paths)
        })
    }

    fun getFeedbackRecord(page: Int) {
        launchRequestWithFlow(showLoading = false, liveData = feedbackRecordsResult, isDisplaySuccessMsg = false, request = {
            repository.getFeedbackRecords(page, FEEDBACK_RECORDS_SIZE)
        })
    }

    fun getContactUsInfo() {
        launchRequestWithFlow(
            showLoading = false,
            liveData = contactUsResult,
            isDisplaySuccessMsg = false,
            request = { repository.getContactUsInfo() })
    }

    fun getAliyunToken() {
        launchRequestWithFlow(showLoading = false, liveData = aliyunTokenResult, isDisplaySuccessMsg = false, request = {
            repository.getAliyunToken()
        })
    }

    fun asrControl(command: String) {
        launchRequestWithFlow(showLoading = false, liveData = asrControlResult, isDisplaySuccessMsg = false,
            request = { repository.asrControl(command) })
    }

    fun getHelpCenterTitles() {
        launchRequestWithFlow(
            showLoading = false,
            liveData = helpCenterTitleResult,
            isDisplaySuccessMsg = false,
            request = { repository.getHelpCenterTitles() })
    }

    fun getHelpCenterList(classId: String, page: Int) {
        launchRequestWithFlow(showLoading = false, liveData = helpCenterListResult, isDisplaySuccessMsg = false, request = {
            repository.getHelpCenterList(classId, page, HELP_CENTER_LIST_SIZE)
        })
    }

    fun getHelpCenterItemDetail(id: String) {
        launchRequestWithFlow(showLoading = false, liveData = helpCenterDetailResult, isDisplaySuccessMsg = false, request = {
            repository.getHelpCenterItemDetail(id)
        })
    }

    /**
     * These four config methods differ only in the key string sent to getConfigInfo. Each one
     * posts to the shared configResult.
     */
    fun getUserAgreement() {
        launchRequestWithFlow(showLoading = false, liveData = configResult, isDisplaySuccessMsg = false, request = {
            repository.getConfigInfo("REGISTRATION_AGREEMENT")
        })
    }

    fun getPrivacyPolicy() {
        launchRequestWithFlow(showLoading = false, liveData = configResult, isDisplaySuccessMsg = false, request = {
            repository.getConfigInfo("PRIVACY_POLICY")
        })
    }

    fun getOperatingInstruction() {
        launchRequestWithFlow(showLoading = false, liveData = configResult, isDisplaySuccessMsg = false, request = {
            repository.getConfigInfo("OPERATING_INSTRUCTIONS")
        })
    }

    fun getLegalInfo() {
        launchRequestWithFlow(showLoading = false, liveData = configResult, isDisplaySuccessMsg = false, request = {
            repository.getConfigInfo("LEGAL_INFO")
        })
    }

    /**
     * 用户安全退出登录
     */
    fun logout() {
        // This is the only call that goes through AccountRepository, and its first run creates
        // that lazy repository.
        launchRequestWithFlow(showLoading = true, liveData = logoutResult, isDisplaySuccessMsg = false, request = {
            accountRepository.logout()
        })
    }

    /**
     * 获取用户指令记录
     */
    fun getVoiceCmdRecordSet(type: Int, page: Int, pageSize: Int) {
        // Unlike the other paged lists, this one takes the page size from the caller instead of
        // from a companion constant.
        launchRequestWithFlow(showLoading = true, liveData = cmdRecordResult, isDisplaySuccessMsg = false, request = {
            repository.getVoiceCmdRecordSet(type, page, pageSize)
        })
    }

    /**
     * 撤回语音指令
     * @param recordId 指令id
     */
    fun cancelCmdRecord(recordId: Long) {
        // This method and clearCmdRecord pass isDisplaySuccessMsg as true, while the fetches in
        // this class pass false or leave it out.
        launchRequestWithFlow(showLoading = true, liveData = cancelRecordResult, isDisplaySuccessMsg = true, request = {
            repository.cancelCmdRecord(recordId)
        })
    }

    /**
     * The Long type is passed unchanged to the repository, and the reply string is posted to
     * executeSceneResult.
     */
    fun executeScene(type: Long) {
        launchRequestWithFlow(showLoading = true, liveData = executeSceneResult, isDisplaySuccessMsg = false, request = {
            repository.executeScene(type)
        })
    }

    fun sceneSet() {
        launchRequestWithFlow(showLoading = true, liveData = sceneSetResult, isDisplaySuccessMsg = false, request = {
            deviceRepository.getSceneSet()
        })
    }

    fun clearCmdRecord(type: Int) {
        launchRequestWithFlow(showLoading = true, liveData = clearRecordResult, isDisplaySuccessMsg = true, request = {
            repository.clearCmdRecord(type)
        })
    }

    fun mainIndexRequest() {
        launchRequestWithFlow(showLoading = true, liveData = mainPageResult, isDisplaySuccessMsg = false, request = {
            repository.mainIndexRequest()
        })
    }

    fun checkAppUpdate() {
        launchRequestWithFlow(showLoading = true, liveData = appVersionResult, isDisplaySuccessMsg = false, request = {
            repository.checkAppUpdate()
        })
    }
    /**
     * The loading message is read from the downloading string resource through App.getInstance(),
     * so the App instance must exist when this runs. The String result goes to downloadResult.
     */
    fun downloadFile(url: String, path: String) {
        launchRequestWithFlow(true, downloadResult, true, false, loadingMsg = App.getInstance().getString(R.string.downloading), request = {
            repository.downloadFile(url, path)
        })
    }

    /**
     * When familyId is omitted, the empty default is forwarded unchanged to DeviceRepository, and
     * the count goes to runningDeviceNumResult.
     */
    fun getRunningDeviceNum(familyId: String = "") {
        launchRequestWithFlow(false, runningDeviceNumResult, false, false, request = {
            deviceRepository.getRunningDeviceNum(familyId)
        })
    }
}
