/*
 * MainActivity is the app's home screen. It shows a banner, a grid of device classes, two
 * draggable floating buttons (running devices and voice), a scene popup menu and a drawer holding
 * the user centre, and it paces the notification and upgrade prompts. Every onResume requests the
 * main page; each result fills the views, stores the speech token, rebuilds the ASR and TTS
 * engines and starts MQTT once. Voice control follows one path: long press, permission check,
 * startDialog on a worker thread, ASR callbacks, mViewModel.asrControl, asrControlResult, playTTS,
 * then TTS PCM written to AudioPlayer. The flags isPressing, isRecording and isSendRequest are
 * shared across these steps to keep sessions from overlapping.
 */
package com.elrivia.zysmartbulter.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Icon
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.drake.statusbar.immersive
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.king.zxing.util.PermissionUtils
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.aliyun.AudioPlayer
import com.elrivia.zysmartbulter.databinding.ActivityMainBinding
import com.elrivia.zysmartbulter.module.bean.IntentInfo
import com.elrivia.zysmartbulter.module.bean.PopItemInfo
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.util.LiveDataBus
import com.elrivia.zysmartbulter.net.bean.AppVersionBean
import com.elrivia.zysmartbulter.net.bean.DeviceClassBean
import com.elrivia.zysmartbulter.net.bean.HomeBannerBean
import com.elrivia.zysmartbulter.net.bean.SceneBean
import com.elrivia.zysmartbulter.ui.device.DeviceType
import com.elrivia.zysmartbulter.ui.device.QRScanActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTConnector
import com.elrivia.zysmartbulter.ui.device.mqtt.MQTTEvent
import com.elrivia.zysmartbulter.ui.device.mqtt.MqttNumData
import com.elrivia.zysmartbulter.ui.device.running.RunningDevicesActivity
import com.elrivia.zysmartbulter.ui.message.MessageActivity
import com.elrivia.zysmartbulter.ui.message.MessageDetailActivity
import com.elrivia.zysmartbulter.ui.scene.SceneActivity
import com.elrivia.zysmartbulter.ui.user.UserCenterFragment
import com.elrivia.zysmartbulter.ui.voice.CmdRecordListActivity
import com.elrivia.zysmartbulter.util.AppLogger
import com.elrivia.zysmartbulter.util.AppPreferences
import com.elrivia.zysmartbulter.util.CommUtil
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import com.elrivia.zysmartbulter.widget.SoundAnimationFrame
import com.elrivia.zysmartbulter.widget.popup.popupMenuShow
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import com.elrivia.zysmartbulter.common.Constants as AppConstants
import com.elrivia.zysmartbulter.util.BadgeHelper
import com.elrivia.zysmartbulter.util.NotificationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import speech.PlaybackListener
import speech.SpeechManager
import com.elrivia.zysmartbulter.util.DimensionUtil
import com.elrivia.zysmartbulter.util.ToastUtil
import kotlin.math.abs
import android.content.pm.PackageManager
import unnamed.load
import unnamed.showMessageSnackBar
import unnamed.showPermissionSnackBar
import unnamed.toBundle

class MainActivity : BaseMVVMActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Lazily created; initBottomDeviceSet fills it with the fixed device-class list.
     */
    private val mAdapter: MainDeviceAdapter by lazy { MainDeviceAdapter(this) }
    /**
     * The engines, the recorder and the player are created together in initAliYunNativeNui and
     * nulled by releaseNativeNui and releaseTtsNui, so they are null between onStop and the next
     * main-page result.
     */
    private var asrNativeNUI: NativeNui? = null
    private var ttsNativeNUI: NativeNui? = null
    private var audioRecorder: AudioRecord? = null
    private var audioTrack: AudioPlayer? = null
    private var recordDialog: Dialog? = null
    private var soundFrame: SoundAnimationFrame? = null
    private var soundRecogniseText: TextView? = null
    /**
     * Comes from each main-page result and is passed to both engine inits and to every startDialog
     * call.
     */
    private var aliyunToken: String? = null
    /**
     * Set on the worker thread when a dialog start is attempted and cleared by quitRecord, by
     * touch release, or when the finger lifted before the start finished; a second start is
     * skipped while it is true.
     */
    private var isRecording = false
    /**
     * Only the value true has an effect; onResume consumes it once and resets it to null.
     */
    private var causeByPermission: Boolean? = null

    /**
     * The worker thread's handler runs startDialog and stopDialog in posting order, away from the
     * main thread.
     */
    private var mHandlerThread: HandlerThread? = null
    private var mHandler: Handler? = null

    private var mMQTTProcessor: MQTTConnector? = null

    /**
     * Raw screen coordinates captured on ACTION_DOWN, used as the origin for the 10 px drag
     * thresholds.
     */
    private var floatVoiceX = 0f
    private var floatVoiceY = 0f
    private var floatVoicePressTime = 0L
    private var floatRunningNumberX = 0f
    private var floatRunningNumberY = 0f
    /**
     * True from a voice ACTION_DOWN until release or a drag past 10 px; the long-press check and
     * the post-start dialog check both read it.
     */
    private var isPressing: Boolean = false
    /**
     * It is null at first and after onStop, true once a final recognised text is sent, and false
     * when TTS playback ends; a voice press is ignored only while it is true.
     */
    private var isSendRequest: Boolean? = null
    private var lastBackPressTime = 0L
    /**
     * Menu positions in showSceneMenu map one-to-one to indexes in this list.
     */
    private var sceneSet: List<SceneBean>? = null

    /**
     * Replaced just before each permission launch, so the launcher result goes to the most recent
     * request.
     */
    private var permissionResultCallback: OnRequestPermissionListener? = null

    /**
     * Registered as a property initializer so the contract exists before the activity is started;
     * allGranted stays true only if every returned entry is true, and an empty result map also
     * yields true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var allGranted = true
            permissions.values.forEach { isGranted ->
                if (!isGranted) allGranted = false
            }
            permissionResultCallback?.onCall(permissions.keys.toTypedArray(), allGranted)
        }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * Defers the check by 100 ms through the view's message queue, so it runs after initView has
     * returned.
     */
    private fun checkNotificationSwitch() {
        val mActivity = this
        mBinding.runningAnimIv.postDelayed({
           checkNotificationSwitchDelayed(mActivity)
        }, 100)
    }

    /**
     * The stored record holds checkInterval and lastCheckTime in milliseconds. On the first run
     * only a one-day interval is written and no prompt appears. Later, once more than the interval
     * has passed and notifications are off, the dialog is shown, the interval becomes seven days
     * and lastCheckTime is renewed. If notifications are on, nothing is written, so the check
     * repeats on each later call.
     */
    private fun checkNotificationSwitchDelayed(mActivity: MainActivity) {
        val curTime = System.currentTimeMillis()
        val notificationStr = AppPreferences.peekInstance().getString("last_check_notification_info", null)
        if (!notificationStr.isNullOrEmpty()) {
            val infoJson = Gson().fromJson(notificationStr, JsonObject::class.java)
            // Expects both keys, which are always written together by this method.
            val interval = infoJson["checkInterval"].asLong
            val lastCheckTime = infoJson["lastCheckTime"].asLong

            if (curTime - lastCheckTime > interval) {
                if (!NotificationHelper.isEnabled(mActivity)) {
                    val msg = getString(R.string.msg_notifications_apply)
                    mActivity.showCommonNoticeDialog(msg,
                        getString(R.string.tip),
                        getString(R.string.text_close),
                        getString(R.string.text_go_setting),
                        { dialog->
                            openNotificationSettings(mActivity,dialog)
                        })

                    // 7 * 24 * 3600 * 1000 = 604,800,000 ms; after the first prompt every later
                    // prompt waits a week.
                    if (interval != 7 * 24 * 3600 * 1000L) {
                        infoJson.addProperty("checkInterval", 7 * 24 * 3600 * 1000L)
                    }
                    infoJson.addProperty("lastCheckTime", curTime)
                    AppPreferences.peekInstance().putString("last_check_notification_info", infoJson.toString())
                }
            }
        } else {
            val infoJson = JsonObject()
            infoJson.addProperty("checkInterval", 1 * 24 * 3600 * 1000L)
            infoJson.addProperty("lastCheckTime", curTime)
            AppPreferences.peekInstance().putString("last_check_notification_info", infoJson.toString())
        }
    }

    /**
     * Scans the permissions and stops at the first missing one. It installs a result callback,
     * shows the rationale snack bar, launches a request for the whole array and returns without
     * calling passingDialog. When everything is granted, the callback calls this method again with
     * fromDialog false, so passingDialog then receives false. Only a call that needs no request
     * passes the caller's own fromDialog value through.
     */
    private fun checkPermission(
        fromDialog: Boolean,
        permissions: Array<String>,
        msg: String,
        msgRes: Int,
        extPer: String,
        passingDialog: (Boolean) -> Unit
    ) {
        permissions.forEach {
            if (!PermissionUtils.checkPermission(this, it)) {
                val mActivity = this@MainActivity
                permissionResultCallback = OnRequestPermissionListener { permissionArray, isAllGranted ->
                    if (isAllGranted) {
                        mActivity.checkPermission(false, permissions, msg, msgRes, extPer, passingDialog)
                    } else {
                        // Set so the next onResume, after returning from the dialog, skips the
                        // main-page request.
                        causeByPermission = true
                        mActivity.showCommonNoticeDialog(
                            msg,
                            getString(R.string.msg_permission_apply),
                            getString(R.string.text_cancel),
                            getString(R.string.text_go_setting),
                            { dialog -> mActivity.openAppSettings(dialog) })
                    }
                }
                // The snack bar appears alongside the system permission prompt.
                mActivity.showPermissionSnackBar(rootView, extPer, msgRes)
                permissionLauncher.launch(permissions)
                return
            }
        }
        passingDialog.invoke(fromDialog)
    }

    /**
     * Dismisses the dialog in all cases; the settings screen opens only when the base class
     * supplies a launcher.
     */
    private fun openAppSettings(dialog: Dialog) {
        dialog.dismiss()
        val mLauncher = this.launcher
        if (mLauncher != null) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            mLauncher.launch(intent)
        }
    }

    /**
     * Each init step wires its own part of the layout; checkNotificationSwitch and the
     * floating-button position restores are deferred by 100 ms.
     */
    override fun initView() {
        immersive(0, false)

        initDrawer()

        mBinding.navBar.apply {
            messageView.setRedDotVisible(false)

            messageView.setOnClickListener {
                startActivity(Intent(this@MainActivity,MessageActivity::class.java).putExtra("pos",0))
            }

            scanIv.setOnClickListener {
                val intent = Intent(this@MainActivity, QRScanActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        mBinding.versionTv.apply {
            visibility = View.GONE
            // The beta label is visible only in builds whose flavor is not the product one.
            if (!AppConstants.FlavorType.isProductApk()) {
                visibility = View.VISIBLE
                text = "product Beta Version"
            }
        }

        initRunningDevicePop()

        initVoicePop()

        checkNotificationSwitch()

        initBottomDeviceSet()

        initShortcuts()
    }

    /**
     * Runs on every main-page result. Without microphone permission it returns before creating
     * anything; the TTS engine is then also missing, and playTTS becomes a no-op through its
     * null-safe calls.
     */
    private fun initAliYunNativeNui() {
        AppLogger.logAll("current sdk version: ${NativeNui.GetInstance().GetVersion()}")

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) return

        // Releases the old recorder, recognizer, player and TTS engine first. This method runs on
        // every main-page result, so it would otherwise stack instances.
        releaseNativeNui()
        releaseTtsNui()
        // 16 kHz mono 16-bit PCM, matching the format onNuiNeedAudioData hands to the SDK; 2560
        // bytes is 1280 samples, which is 80 ms of audio.
        audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            2560
        )
        asrNativeNUI = SpeechManager.getInstance().initAsr(this, aliyunToken, asrNativeNuiCallback)

        // playOver clears isSendRequest, which lets the next voice press start recording again.
        audioTrack = AudioPlayer(object : PlaybackListener {
            override fun playStart() {
            }

            override fun playOver() {
                isSendRequest = false
            }

            fun playSoundLevel(level: Int) {
            }

        }).apply {
            // Matches the 16 kHz PCM delivered through onTtsDataCallback.
            setSampleRate(16000)
        }

        ttsNativeNUI = SpeechManager.getInstance().initTts(this, aliyunToken, ttsNativeNuiCallback)
    }

    /**
     * View updates from these callbacks are posted to the main thread through runOnUiThread.
     */
    private val asrNativeNuiCallback = object : INativeNuiCallback {

        override fun onNuiEventCallback(
            nuiEvent: Constants.NuiEvent?,
            resultCode: Int,
            arg2: Int,
            kwsResult: KwsResult?,
            asrResult: AsrResult?
        ) {
            when (nuiEvent) {
                // A final result is shown in the dialog. Only text longer than one character is
                // sent to the view model and marks a request as pending, so a single-character
                // result is displayed but never acted on.
                Constants.NuiEvent.EVENT_ASR_RESULT -> {
                    this@MainActivity.runOnUiThread {
                        if (asrResult != null) {
                            // Expects the JSON to carry payload.result as a string.
                            val remoteResultJson = Gson().fromJson(asrResult.asrResult, JsonObject::class.java)
                            val text = remoteResultJson
                                .get("payload").asJsonObject.get("result").asString
                            if (!text.isNullOrEmpty()) {
                                soundRecogniseText?.text = text

                                if (text.length > 1) {
                                    isSendRequest = true
                                    mViewModel.asrControl(text)
                                }
                            }
                        }
                    }
                }
                // Partial results only refresh the displayed text, so the user sees recognition as
                // it happens.
                Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT -> {
                    this@MainActivity.runOnUiThread {
                        //显示ASR中间结果
                        if (asrResult != null) {
                            val remoteResultJson = Gson().fromJson(asrResult.asrResult, JsonObject::class.java)
                            val text = remoteResultJson
                                .get("payload").asJsonObject.get("result").asString
                            soundRecogniseText?.text = text
                        }
                    }
                }
                Constants.NuiEvent.EVENT_MIC_ERROR -> AppLogger.logAll("mic error: $resultCode")
                Constants.NuiEvent.EVENT_VAD_START -> {
                }
                Constants.NuiEvent.EVENT_VAD_END -> {
                }

                Constants.NuiEvent.EVENT_ASR_ERROR -> AppLogger.logAll("asr error=>" + asrResult?.asrResult)
                else -> AppLogger.logAll("other: $resultCode")
            }
        }

        // The SDK drives the recorder's lifecycle: open starts capture, pause stops it and close
        // releases it. Any exception, such as starting an already released recorder, is logged
        // instead of propagated.
        override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
            try {
                when (state) {
                    Constants.AudioState.STATE_OPEN -> {
                        audioRecorder?.startRecording()
                    }
                    Constants.AudioState.STATE_CLOSE -> {
                        audioRecorder?.release()
                    }
                    Constants.AudioState.STATE_PAUSE -> {
                        audioRecorder?.stop()
                    }
                    else -> {
                        AppLogger.logAll("audio recorder other")
                    }
                }
            } catch (e: Exception) {
                AppLogger.logError(e.message,e)
            }
        }

        override fun onNuiAudioRMSChanged(vol: Float) {
            // Example: an RMS of -70 gives 70, and 70 / 35 = 2 in integer division, so the level
            // passed is 2.
            val mVol = abs(vol).toInt()
            soundFrame?.updateLevel(mVol / 35)
        }

        override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
            AppLogger.logAll("onNuiVprEventCallback $event")
        }

        // 回调16k 16bit 1channel pcm数据
        override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
            val recorder = audioRecorder
            if (recorder != null && recorder.state == AudioRecord.STATE_INITIALIZED) {
                return recorder.read(buffer!!, 0, len)
            }
            AppLogger.logAll("audio recorder not init")
            return -1
        }

    }

    /**
     * Maps TTS events onto the player: START begins playback; END, CANCEL and ERROR call
     * finishSend(true); PAUSE and RESUME pause and restart it.
     */
    private val ttsNativeNuiCallback = object : INativeTtsCallback {
        override fun onTtsEventCallback(
            ttsEvent: INativeTtsCallback.TtsEvent?,
            taskId: String?,
            retCode: Int
        ) {
            AppLogger.logAll("tts event:$ttsEvent task id $taskId ret $retCode")
            when (ttsEvent) {
                INativeTtsCallback.TtsEvent.TTS_EVENT_START -> {
                    audioTrack?.play()
                }
                INativeTtsCallback.TtsEvent.TTS_EVENT_END -> {
                    audioTrack?.finishSend(true)
                }
                INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL -> {
                    audioTrack?.finishSend(true)
                }
                INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR -> {
                    audioTrack?.finishSend(true)
                    AppLogger.logAll("TTS_EVENT_ERROR error_code:$retCode errmsg:${ttsNativeNUI?.getparamTts("error_msg")}")
                }
                INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE,
                -> audioTrack?.pause()
                INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME -> audioTrack?.play()
                else -> {
                }
            }
        }

        override fun onTtsVolCallback(vol: Int) {
        }

        // Each non-empty PCM chunk is appended to the player's queue; empty or null chunks are
        // dropped.
        override fun onTtsDataCallback(info: String?, infoLen: Int, data: ByteArray?) {
            if (data != null && data.isNotEmpty()) {
                audioTrack?.writeData(data)
            }
        }

    }

    /**
     * Nulling the fields makes showRecordDialog build a fresh dialog next time and stops RMS
     * updates reaching a dismissed view.
     */
    private fun dismissRecordDialog() {
        soundFrame?.stopAnimation()
        soundFrame = null
        recordDialog?.dismiss()
        recordDialog = null
    }

    @SuppressLint("CommitTransaction")
    private fun initDrawer() {
        val binding = mBinding
        binding.navBar.menuIv.setOnClickListener {
            val drawerView = binding.drawer
            // The drawer closes only when it is both open and showing its content; otherwise the
            // button opens it.
            if (drawerView.isDrawerOpen(GravityCompat.START) && drawerView.isDrawerVisible(
                    binding.drawerContent)) {
                drawerView.closeDrawer(GravityCompat.START)
            } else {
                drawerView.openDrawer(GravityCompat.START)
            }
        }

        // The user centre fragment is placed into the drawer container each time initView runs.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, UserCenterFragment())
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: a first press at time t shows the toast and records t. A second press at t +
        // 1.0 s finishes the activity. A second press at t + 2.0 s toasts again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtil.showShort(R.string.tip_exit_app)
        } else {
            finish()
        }
    }

    /**
     * All observers are bound to this activity's lifecycle; main-page results arrive after every
     * onResume.
     */
    override fun initData() {
        mViewModel.apply {
            mainPageResult.observe(this@MainActivity) {
                it.appVersionInfo?.also {
                    if (it.needUpdate) checkUpgradeDialogShow(it)
                }

                it.bannerSet?.let { bannerSet ->
                    mBinding.banner.apply {
                        loadImage { _, model, view, _ ->
                            val banner = model as HomeBannerBean
                            (view as ImageView).load(banner.xBannerUrl)
                        }
                        setBannerData(bannerSet)
                        // Manual looping and autoplay are enabled only when there is more than one
                        // banner.
                        setHandLoop(bannerSet.size > 1)
                        setAutoPlayAble(bannerSet.size > 1)
                    }
                }
                // A null warning or running count is treated as 0.
                mBinding.navBar.messageView.setRedDotVisible((it.warningNum?:0) > 0)
                val runningNumber = (it.runningNum?:0)
                mBinding.runningNumTv.text = runningNumber.toString()
                BadgeHelper.setBadgeCount(this@MainActivity,runningNumber)

                // The token must be stored before initAliYunNativeNui, which reads it for both
                // engines.
                this@MainActivity.aliyunToken = it.aliVoiceToken
                this@MainActivity.initAliYunNativeNui()

                this@MainActivity.sceneSet = it.sceneSet
                this@MainActivity.initScene()

                // MQTT starts here only while App's mqttFlag is zero or less; initMqtt also
                // returns early if a connector already exists.
                if (App.getInstance().mqttFlag <= 0) {
                    this@MainActivity.initMqtt()
                }
            }
            downloadResult.observe(this@MainActivity) {
                CommUtil.installApk(baseContext, it)
            }
            asrControlResult.observe(this@MainActivity) {
                playTTS(it)
            }
            // Without microphone permission the scene result is shown as a toast, because the TTS
            // engine is not created in that case.
            executeSceneResult.observe(this@MainActivity) {
                val extPer = Manifest.permission.RECORD_AUDIO
                if (!PermissionUtils.checkPermission(this@MainActivity, extPer)) {
                    ToastUtil.showMessage(it)
                } else {
                    playTTS(it)
                }
            }
        }
    }

    /**
     * Creates the connector at most once per activity instance. Each value on the "start_mqtt" bus
     * channel triggers a connection-status check while the activity is at least started.
     */
    private fun initMqtt() {
        if (mMQTTProcessor != null) return
        mMQTTProcessor = MQTTConnector(this).apply { onCreate() }
        val mActivity = this
        LiveDataBus.getInstance().getChannel("start_mqtt", Int::class.java).observe(this) {
            mActivity.mMQTTProcessor?.checkConnectStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Push initialisation is requested before super.onCreate runs.
        App.getInstance().initPushIfNeeded()
        super.onCreate(savedInstanceState)

        // The worker thread and its handler are created once and quit in onDestroy.
        mHandlerThread = HandlerThread("process_thread")
        mHandlerThread!!.start()
        mHandler = Handler(mHandlerThread!!.looper)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logAll("aliDeviceId=>" + PushServiceFactory.getCloudPushService().deviceId)

        // After a permission dialog has been shown, the next resume skips the main-page reload.
        if (causeByPermission == true) {
            causeByPermission = null
            return
        }

        mViewModel.mainIndexRequest()
    }

    override fun onStop() {
        super.onStop()
        // Clearing isSendRequest re-enables voice presses. The engines released here are rebuilt
        // by the next main-page result after onResume.
        isSendRequest = null
        quitRecord()
        releaseNativeNui()
        releaseTtsNui()
    }

    override fun onDestroy() {
        AppLogger.logAll("main destroy now")
        mMQTTProcessor?.onDestroy()
        mMQTTProcessor = null
        // quitSafely lets messages that are already due, such as a pending stopDialog, run before
        // the looper exits.
        mHandlerThread?.quitSafely()
        super.onDestroy()
    }

    /***************************************************设备列表***************************************************/
    private fun initBottomDeviceSet() {
        mBinding.deviceRv.apply {
            // Three columns, with 30 dp of space under each item.
            layoutManager = GridLayoutManager(this@MainActivity, 3)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.bottom = DimensionUtil.dp2px(baseContext, 30f)
                }
            })
        }

        // Each pair gives an icon and a class value for the device_type string at the same index;
        // the array may hold at most six names.
        val mIconRes = listOf(
            Pair(R.mipmap.icon_main_switch_two, 1),
            Pair(R.mipmap.icon_main_socket_one, 3),
            Pair(R.mipmap.icon_main_socket_bar_two, 2),
            Pair(R.mipmap.icon_main_electric_vehicle, 100),
            Pair(R.mipmap.icon_main_air_condition, 101),
            Pair(R.mipmap.icon_main_monitor_camera, 4))

        val mList = mutableListOf<DeviceClassBean>()
        resources.getStringArray(R.array.device_type).forEachIndexed { _, name ->
            val i = mList.size
            mList.add(DeviceClassBean(i, mIconRes[i].first, name, mIconRes[i].second))
        }
        mAdapter.addData(mList)

        mAdapter.setOnItemClickListener { position, bean, view ->
            onDeviceClassClick(this, position, bean, view)
        }
    }

    /**
     * Maps a class value to the control screen's sub-class, location index and panel version.
     * Example: 100 gives sub-class 2, location 0 and "EV-pc-cd2", while 2 gives the same sub-class
     * and panel with location 1. Values 1 and 4 match no branch, so they keep subClass equal to
     * the value, location 0 and a null panel version.
     */
    private fun onDeviceClassClick(context: MainActivity, i: Int, t: DeviceClassBean, view: View) {
        var subClass = t.value
        var panelVersion: String? = null
        var locationIndex = 0

        when (t.value) {
            2 -> {
                subClass = 2
                locationIndex = 1
                panelVersion = "EV-pc-cd2"
            }
            3 -> {
                subClass = 3
                locationIndex = 1
                panelVersion = DeviceType.getAirConditionCode()
            }

            100 -> {
                // 汽车充电器
                subClass = 2
                panelVersion = "EV-pc-cd2"
                locationIndex = 0
            }
            101 -> {
                // 空调
                subClass = 3
                panelVersion = DeviceType.getAirConditionCode()
                locationIndex = 0
            }
        }
        // The tapped class is saved before the control screen is launched.
        MMKVUtil.saveDeviceClassBean(t)
        MultiRoomControlActivity.control(
            subClass,
            locationIndex,
            panelVersion,
            context)
    }

    private fun startRunningDevices() {
        val context = this
        val intent = Intent(context, RunningDevicesActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRunningDevicePop() {
        val mActivity = this@MainActivity

        mBinding.runningAnimIv.postDelayed({
            initRunningDevicePopPosition(mActivity)
        }, 100)

        mBinding.runningDeviceView.setOnTouchListener { v, event ->
            onRunningTouch(mActivity, v, event)
        }

        (mBinding.runningAnimIv.drawable as AnimationDrawable).start()

        mBinding.runningDeviceView.setOnClickListener {
            startRunningDevices()
        }
    }

    private fun initRunningDevicePopPosition(mActivity: MainActivity) {
        val lastPointStr = AppPreferences.peekInstance().getString("ball_last_point", null)
        if (lastPointStr != null) {
            // The position is stored as "x_y", written by onRunningTouch after a drag.
            mActivity.mBinding.runningDeviceView.x = lastPointStr.split("_")[0].toFloat()
            mActivity.mBinding.runningDeviceView.y = lastPointStr.split("_")[1].toFloat()
        }
    }

    /**
     * Only vertical distance from the touch-down point decides between tap and drag, so a purely
     * horizontal swipe never moves the button. Y is clamped between 220 and 10 px above the device
     * grid. X is clamped between 10 - width/3 and bannerWidth - 40 - 2*width/3 using integer
     * division; for a 90 px button and a 1080 px banner, that range is -20 to 980.
     */
    private fun onRunningTouch(mActivity: MainActivity, v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mActivity.floatRunningNumberX = event.rawX
                mActivity.floatRunningNumberY = event.rawY
            }
            MotionEvent.ACTION_UP -> {

                val gapY = abs(event.rawY - mActivity.floatRunningNumberY)
                if (gapY <= 10) {
                    v.performClick()
                    return true
                }

                // The position is saved only after a release that followed a vertical move of more
                // than 10 px.
                AppPreferences.peekInstance().putString("ball_last_point", "${v.x}_${v.y}")
            }
            MotionEvent.ACTION_MOVE -> {
                var gapY = abs(event.rawY - mActivity.floatRunningNumberY)
                if (gapY <= 10) {
                    return true
                }

                var mMoveY = event.rawY - v.height / 2
                var mMoveX = event.rawX - v.width / 2

                if (mMoveY < 220F) {
                    mMoveY = 220F
                } else if (mMoveY > mActivity.mBinding.deviceRv.y - 10F) {
                    mMoveY = (mActivity.mBinding.deviceRv.y - 10F)
                }
                v.y = mMoveY

                if (mMoveX < 10 - v.width / 3) {
                    mMoveX = (10 - v.width / 3).toFloat()
                } else if (mMoveX > mActivity.mBinding.banner.width - 40 - v.width * 2 / 3) {
                    mMoveX = (mActivity.mBinding.banner.width - 40 - v.width * 2 / 3).toFloat()
                }
                v.x = mMoveX
            }
        }
        // Every event is consumed, which is why taps are routed through performClick.
        return true
    }

    /***********************************************场景*********************************************/
    private fun initScene() {
        val mActivity = this

        mBinding.sceneIv.setOnClickListener {
            showSceneMenu(mActivity, it)
        }
        mBinding.sceneIv.setOnLongClickListener {
            val context = mActivity
            val intent = Intent(context, SceneActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return@setOnLongClickListener true
        }
    }

    /**
     * The first four scenes get their own icon and colour, and later scenes share one. The clicked
     * position indexes sceneSet, and a missing entry executes id 0.
     */
    private fun showSceneMenu(mActivity: MainActivity, it: View) {
        val mData = mutableListOf<PopItemInfo>()
        sceneSet?.forEachIndexed { index, sceneBean ->
            mData.add(when(index) {
                0 -> PopItemInfo(R.mipmap.icon_model_home, sceneBean.name, R.color.color_pop_0)
                1 -> PopItemInfo(R.mipmap.icon_mode_sweet, sceneBean.name, R.color.color_pop_1)
                2 -> PopItemInfo(R.mipmap.icon_mode_light, sceneBean.name, R.color.color_pop_2)
                3 -> PopItemInfo(R.mipmap.icon_mode_exit, sceneBean.name, R.color.color_pop_3)
                else -> PopItemInfo(R.mipmap.icon_pop_boat, sceneBean.name, R.color.color_text_black_202021)
            })
        }

        mActivity.popupMenuShow(
            it, mData,
            width = 240,
            needIndex = true
        ) { clickPosition ->
            mActivity.mViewModel.executeScene(sceneSet?.get(clickPosition)?.id ?: 0L)
        }
    }

    /*********************************************快捷方式开启**********************************************/
    private fun initShortcuts() {
        // Dynamic shortcuts need API 25 or higher; both shortcuts open the running-device list,
        // with "from" set to "0" for turn-on and "1" for turn-off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val mapData = listOf(
                Pair("workingDeviceSet", listOf(
                    Icon.createWithResource(baseContext,R.mipmap.icon_light_on),
                    getString(R.string.text_one_key_turn_on))),
                Pair("usedDeviceSet", listOf(
                    Icon.createWithResource(baseContext,R.mipmap.icon_light_off),
                    getString(R.string.text_one_key_turn_off)))
            )

            val infoList = mutableListOf<IntentInfo>()
            mapData.forEachIndexed { index,item ->
                val shortLabel = item.second[1] as String
                val icon = (item.second[0] as Icon)
                infoList.add(IntentInfo(shortLabel,
                    icon, RunningDevicesActivity::class.java, mutableListOf(Pair("from",index.toString()))))
            }
            CommUtil.createShortcut(baseContext,infoList)
        }
    }

    /*****************************************语音***********************************/
    @SuppressLint("ClickableViewAccessibility")
    private fun initVoicePop() {
        // Restores the saved voice-button position after 100 ms; a click opens the command record
        // list.
        val mActivity = this@MainActivity

        mBinding.voiceView.postDelayed({
            initVoicePopPosition(mActivity)
        }, 100)

        mBinding.voiceView.setOnTouchListener { v, event ->
            onVoiceTouch(mActivity, v, event)
        }
        mBinding.voiceView.setOnClickListener {
            val intent = Intent(mActivity, CmdRecordListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivity.startActivity(intent)
        }
    }

    private fun initVoicePopPosition(mActivity: MainActivity) {
        val lastPointStr = AppPreferences.peekInstance().getString("voice_last_point", null)
        if (lastPointStr != null) {
            mActivity.mBinding.voiceView.x = lastPointStr.split("_")[0].toFloat()
            mActivity.mBinding.voiceView.y = lastPointStr.split("_")[1].toFloat()
        }
    }

    /**
     * On press, the long-press check is scheduled for 500 ms later, unless a request is still
     * pending. On release with microphone permission: a vertical move over 10 px saves the
     * position; 101 to 999 ms shows "too short"; under 100 ms counts as a click; exactly 100 ms or
     * 1000 ms and more does neither. Recording is then stopped. Moving more than 10 px on either
     * axis cancels pressing and drags the button within the banner and grid bounds.
     */
    private fun onVoiceTouch(mActivity: MainActivity, v: View, event: MotionEvent): Boolean {
        var mMoveX = 0F
        var mMoveY = 0F

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mActivity.floatVoiceX = event.rawX
                mActivity.floatVoiceY = event.rawY
                // The press time stays 0 here, so the matching release computes a very large
                // duration and only stops recording.
                if (mActivity.isSendRequest == true) return true

                mActivity.isPressing = true
                mActivity.floatVoicePressTime = System.currentTimeMillis()

                v.postDelayed({
                    onVoiceLongPress(mActivity)
                }, 500L)
            }
            MotionEvent.ACTION_UP -> {
                if (PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    val target = System.currentTimeMillis()
                    val duration = target - mActivity.floatVoicePressTime

                    val mRangeY = event.rawY - mActivity.floatVoiceY
                    if (abs(mRangeY) > 10) {
                        AppPreferences.peekInstance().putString("voice_last_point", "${v.x}_${v.y}")
                    } else if (duration in 101L..999L) {
                        ToastUtil.showShort(R.string.msg_talk_too_short)
                    } else if (duration < 100) {
                        v.performClick()
                    }
                    mActivity.quitRecord()
                }

                mActivity.isPressing = false
                mActivity.isRecording = false
                mActivity.floatVoicePressTime = 0L
            }
            MotionEvent.ACTION_MOVE -> {
                val mRangeY = event.rawY - mActivity.floatVoiceY
                val mRangeX = event.rawX - mActivity.floatVoiceX
                if (abs(mRangeY) > 10 || abs(mRangeX) > 10) {
                    mActivity.isPressing = false

                    val realHeight = (mActivity.mBinding.deviceRv.y) + mActivity.mBinding.deviceRv.height

                    mMoveY = event.rawY - v.height / 2
                    mMoveX = event.rawX - v.width / 2

                    // Y is kept between 260 and 340 px above the device grid's bottom edge.
                    if (mMoveY < 110 + 150F) {
                        mMoveY = 110 + 150F
                    } else if (mMoveY > realHeight - 340) {
                        mMoveY = (realHeight - 340)
                    }
                    v.y = mMoveY

                    if (mMoveX < mActivity.mBinding.banner.x + 10F) {
                        mMoveX = mActivity.mBinding.banner.x + 10F
                    } else if (mMoveX > mActivity.mBinding.banner.width - 10 - v.width * 2 / 3) {
                        mMoveX = (mActivity.mBinding.banner.width - 10 - v.width * 2 / 3).toFloat()
                    }
                    v.x = mMoveX
                }
            }
        }
        return true
    }

    /**
     * Acts only if the finger is still down 500 ms after the press. passingDialog gets true only
     * when the permission was already granted, so the press that triggers the system prompt never
     * starts recording.
     */
    private fun onVoiceLongPress(mActivity: MainActivity) {
        if (mActivity.isPressing) {
            val extPer = Manifest.permission.RECORD_AUDIO
            checkPermission(true,
                arrayOf(extPer),
                mActivity.getString(R.string.msg_permission_audio_apply,mActivity.getString(R.string.text_audio_control)),
                R.string.msg_permission_audio_apply,
                mActivity.getString(R.string.text_audio_control)){
                if (it) {
                    mActivity.initRecordDialog()
                }
            }
        }
    }

    /**
     * Runs on the worker thread. It cancels any earlier dialog, enables intermediate results and
     * starts push-to-talk with the current token. A missing engine gives a null result, which is
     * not 0 and so takes the failure path. On success, the dialog is shown only if the finger is
     * still down; otherwise isRecording is reset so the next press can start.
     */
    fun initRecordDialog() {
        mHandler?.apply {
            val mActivity = this@MainActivity
            post {
                if (mActivity.isRecording) {
                    return@post
                }

                mActivity.isRecording = true

                mActivity.asrNativeNUI?.cancelDialog()

                val type = Constants.VadMode.TYPE_P2T
                val dialog = JSONObject().apply {
                    put("nls_config", JSONObject().apply {
                        put("enable_intermediate_result", true)
                    })
                    put("service_type", 0)
                }
                mActivity.asrNativeNUI?.setParams(dialog.toString())
                val startParam = JSONObject().apply {
                    put("token", mActivity.aliyunToken)
                }
                // a missing recognizer counts as a failed start
                val result = mActivity.asrNativeNUI?.startDialog(type, startParam.toString())
                if (result != 0) {
                    AppLogger.logAll("startDialog failed $result")
                    runOnUiThread {
                        ToastUtil.showShort(R.string.msg_asr_init_fail)
                    }
                } else {
                    runOnUiThread {
                        if (mActivity.isPressing) {
                            mActivity.showRecordDialog()
                        } else {
                            mActivity.isRecording = false
                        }
                    }

                    AppLogger.logAll("startDialog success $result")
                }
            }
        }
    }

    /**
     * The dialog is built once and reused until dismissRecordDialog clears it. It fills the screen
     * over a transparent background, and its close button stops recording.
     */
    private fun showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = Dialog(this@MainActivity, R.style.toast_dialog_style)

            val view = View.inflate(this, R.layout.dialog_record_audio, null)
            soundFrame = view.findViewById(R.id.sound_frame_saf)
            soundRecogniseText = view.findViewById(R.id.text_tv)

            recordDialog?.apply {
                setContentView(view, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT))
            }

            view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                quitRecord()
            }

            recordDialog?.apply {
                window?.apply {
                    decorView.setPadding(0, 0, 0, 0)

                    val layoutParams = attributes
                    setBackgroundDrawableResource(android.R.color.transparent)
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes = layoutParams
                }
            }
        }
        if (recordDialog?.isShowing == false) {
            recordDialog?.show()
        }
    }

    /**
     * EventBus delivers on the main thread. "receive_mqtt_num" updates the running count shown on
     * screen but not the launcher badge. "batch_control" carries a pair of message text and id,
     * shown in a snack bar for 10 seconds with a detail action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMQTTData(event: MQTTEvent) {
        when (event.type) {
            "receive_mqtt_num" -> {
                val numberData = event.data as MqttNumData
                mBinding.runningNumTv.text = numberData.num.toString()
            }
            "batch_control" -> {
                val it = event.data as Pair<*, *>
                val mActivity = this@MainActivity
                mActivity.showMessageSnackBar(rootView, it.first as String,
                    getString(R.string.detail), { bar ->
                        onReceiveMQTTDataDetail(mActivity, it, bar)
                    }, 10000)
            }
        }
    }

    /**
     * Opens the message detail with from = 1 and the pair's second element as a string id.
     */
    private fun onReceiveMQTTDataDetail(mActivity: MainActivity, it: Pair<*, *>,bar: View) {
        val pairs = arrayOf<Pair<String, Any?>>(Pair("from", 1), Pair("id", it.second.toString()))
        val intent = Intent(mActivity, MessageDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(pairs.toBundle())
        mActivity.startActivity(intent)
    }

    /**
     * The UI teardown runs on the calling thread, while stopDialog is queued on the worker thread
     * behind any pending startDialog, so a stop never runs before its start.
     */
    private fun quitRecord() {
        dismissRecordDialog()
        isPressing = false
        isRecording = false
        mHandler?.apply {
            val mActivity = this@MainActivity
            post {
                mActivity.asrNativeNUI?.stopDialog()
            }
        }
    }

    /**
     * Texts of more than 300 UTF-8 characters use tts_version "1", and shorter ones use "0"; for
     * example, 301 characters selects "1". With no engine, the count is 0 and every call is
     * skipped.
     */
    private fun playTTS(tips: String) {
        val charNum = ttsNativeNUI?.getUtf8CharsNum(tips) ?: 0
        AppLogger.logAll("chars:$charNum of text:$tips")
        if (charNum > 300) {
            ttsNativeNUI?.setparamTts("tts_version", "1")
        } else {
            ttsNativeNUI?.setparamTts("tts_version", "0")
        }
        ttsNativeNUI?.startTts("1", "", tips)
    }

    /**
     * The recorder is stopped before it is released, and both references are nulled so a repeated
     * call does nothing.
     */
    private fun releaseNativeNui() {
        audioRecorder?.stop()
        audioRecorder?.release()
        audioRecorder = null

        asrNativeNUI?.release()
        asrNativeNUI = null
    }

    private fun releaseTtsNui() {
        audioTrack?.stop()
        audioTrack?.release()
        audioTrack = null
        ttsNativeNUI?.tts_release()
        ttsNativeNUI = null
    }

    /************************************************弹窗**************************************************/
    private fun openNotificationSettings(mActivity: MainActivity, dialog: Dialog) {
        dialog.dismiss()
        NotificationHelper.openSettings(mActivity)
    }

    private fun checkUpgradeDialogShow(it: AppVersionBean) {
        val mActivity = this@MainActivity
        // The upgrade check is deferred by 100 ms, in the same way as the notification check.
        mBinding.runningAnimIv.postDelayed({
            checkUpgradeDialogShowDelayed(it,mActivity)
        }, 100)
    }

    /**
     * A non-null compulsoryUp of zero or less shows the dialog on every result; a null or positive
     * value shows it at most once per interval. With no stored record, the interval defaults to 24
     * h and the last check to 0, so it shows at once. Only lastCheckTime is written back, so the
     * interval stays at the 24 h default.
     */
    private fun checkUpgradeDialogShowDelayed(it: AppVersionBean,mActivity:MainActivity) {
        val compulsoryUp = it.compulsoryUp
        if (compulsoryUp != null && compulsoryUp <= 0) {
            checkDialog(mActivity,it)
        } else {
            val curTime = System.currentTimeMillis()
            val notificationStr = AppPreferences.peekInstance()
                .getString("last_check_upgrade_show", null)
            val infoJson =
                if (!notificationStr.isNullOrEmpty()) Gson().fromJson(notificationStr,
                    JsonObject::class.java) else JsonObject()

            val interval = infoJson?.get("checkInterval")?.asLong ?: (24 * 3600 * 1000L)
            val lastCheckTime = infoJson?.get("lastCheckTime")?.asLong ?: 0L
            if (curTime - lastCheckTime > interval) {
                checkDialog(mActivity,it)
                infoJson?.addProperty("lastCheckTime", curTime)
                AppPreferences.peekInstance().putString("last_check_upgrade_show", infoJson.toString())
            }
        }
    }

    /**
     * When CommUtil's handler calls back with a url and path, the download starts; downloadResult
     * then installs the APK.
     */
    private fun checkDialog(mActivity: MainActivity,it: AppVersionBean) {
        CommUtil.checkAppVersionHandler(mActivity,it) { url, path ->
            mActivity.mViewModel.downloadFile(url, path)
        }
    }
}
