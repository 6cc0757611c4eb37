/*
 * Scans a QR code from the camera preview or from an album image, looks up the decoded text
 * through the view model, and routes by the device it returns. A bound device is either handed
 * back to the caller or opened in the control screen. A smart socket bar first asks for
 * confirmation before binding, and any other device opens the switch config screen.
 * checkPermission either starts the camera or stores a callback in permissionResultCallback and
 * launches permissionLauncher, which relays the grant result to that callback. The album picker's
 * permission intercept writes the same field, so whichever request ran last receives the result.
 */
package com.elrivia.zysmartbulter.ui.device

import com.elrivia.zysmartbulter.module.dialog.NoticeListener
import com.elrivia.zysmartbulter.util.ToastUtil
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.king.zxing.util.CodeUtils
import com.king.zxing.util.PermissionUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityQrscanBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.ui.device.bound.ControlBoundActivity
import com.elrivia.zysmartbulter.ui.device.config.SwitchConfigActivity
import com.elrivia.zysmartbulter.ui.device.control_new.MultiRoomControlActivity
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.device.DeviceViewModel
import com.elrivia.zysmartbulter.widget.popup.showCommonNoticeDialog
import unnamed.selectPicture
import unnamed.showPermissionSnackBar

/**
 * 二维码扫描
 */
class QRScanActivity : BaseMVVMActivity<ActivityQrscanBinding, DeviceViewModel>(), CameraScan.OnScanResultCallback {

    /**
     * Created in initCameraScan and null before initView runs, hence the safe calls elsewhere; its
     * camera is stopped on each scan result and restarted on error or dialog cancel.
     */
    private var mCameraScan: CameraScan? = null

    private var ivFlashlight: View? = null

    override fun createViewBinding(): ActivityQrscanBinding {
        return ActivityQrscanBinding.inflate(this.layoutInflater)
    }

    override fun initData() {

        // Read once when the observer is set up and compared against ControlBoundActivity's class
        // name to decide between returning a result and navigating; onDestroy clears it.
        val pageFrom = MMKVUtil.pageFrom
        mViewModel.deviceInfoResult.observe(this) { device ->
            when {
                // A bound state above zero counts as bound; for example, 1 returns or opens
                // control, while 0 or null falls through to the socket-bar and config branches.
                device.boundState != null && device.boundState!!.toInt() > 0 -> {
                    if (pageFrom == ControlBoundActivity::class.java.name) {
                        // The caller receives the device id under the "deviceId" extra instead of
                        // a new screen being opened.
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("deviceId", device.id)
                        })
                    } else {
                        MultiRoomControlActivity.control(device.type!!.toInt(), 0, deviceId = device.id, activity = this)
                    }
                    // Both bound paths close the scanner.
                    finish()
                }

                // An unbound socket bar keeps the scanner open until the user picks an option in
                // the dialog.
                DeviceType.isSmartSocketBar(device.deviceModelCode) -> {
                    showCommonNoticeDialog(
                        text = getString(R.string.msg_note_socket_bar),
                        title = getString(R.string.tip),
                        confirm = getString(R.string.text_bind),
                        listener = object : NoticeListener {
                            override fun onCancel() {
                                // The camera was stopped in onScanResultCallback, so cancelling
                                // must restart it to allow another scan.
                                mCameraScan?.startCamera()
                            }

                            override fun onConfirm(dlg: Dialog?) {
                                dlg?.dismiss()
                                // The outcome of binding arrives through the addDeviceResult
                                // observer below.
                                mViewModel.addDevice(device.id!!)
                            }
                        })
                }

                else -> {
                    SwitchConfigActivity.config(this, device.id!!, device.type!!, true)
                    finish()
                }
            }
        }
        mViewModel.addDeviceResult.observe(this) {
            // Only a true result navigates; false or null leaves the scanner open with its camera
            // stopped. The control screen is opened with a fixed type 2 and model code, not values
            // from the scanned device.
            if (it == true) {
                MultiRoomControlActivity.control(2, 0, activity = this, modelCode = "EV-pc-cd2")
                finish()
            }
        }

    }


    override fun initView() {

        mBinding.topToolbarTb.titleTv.text = getString(R.string.qr_scan_title)
        mBinding.topToolbarTb.titleTv.visibility = View.VISIBLE
        mBinding.topToolbarTb.lastTextTv.text = getString(R.string.text_photo_recognise)
        mBinding.topToolbarTb.lastTextTv.visibility = View.VISIBLE
        mBinding.topToolbarTb.lastTextTv.setOnClickListener {
            selectPicture(1, false, false, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // A null or empty selection does nothing.
                    if (result.isNullOrEmpty().not()) {
                        // Decodes the first picked file into a bitmap and runs the QR parser on
                        // it; a parsed code goes through the same lookup path as a camera scan.
                        val qrResult =
                            CodeUtils.parseCodeResult(BitmapFactory.decodeFile(result!![0]!!.realPath))
                        if (qrResult == null) {
                            ToastUtil.show(R.string.msg_qrcode_detect_fail)
                        } else {
                            onScanResultCallback(qrResult)
                        }
                    }
                }

                override fun onCancel() {
                }
            }, object : OnPermissionsInterceptListener {
                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<String>,
                    call: OnRequestPermissionListener
                ) {
                    // Storing the picker's callback here lets the permissionLauncher result reach
                    // the picker instead of the camera flow.
                    permissionResultCallback = call
                    // Missing permissions show an explanatory snackbar and then the system request
                    // 100 ms later; if all are already granted, the picker is told so at once.
                    if (PermissionChecker.checkSelfPermission(
                            fragment.requireContext(),
                            permissionArray
                        )
                            .not()
                    ) {
                        this@QRScanActivity.showPermissionSnackBar(
                            rootView,
                            getString(R.string.text_photo_recognise),
                            R.string.msg_permission_album_apply
                        )
                        mBinding.tvId.postDelayed({ permissionLauncher.launch(permissionArray) }, 100)
                    } else call.onCall(permissionArray, true)
                }

                // Always reporting no permission makes the picker go through requestPermission
                // above every time.
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?) =
                    false

            })
        }
        mBinding.topToolbarTb.backIb.setOnClickListener { v -> finish() }
        // Reads the current torch state, flips it and mirrors the new state into the view's
        // selected flag.
        ivFlashlight?.setOnClickListener { v: View ->
            val cameraControl = mCameraScan
            if (cameraControl != null) {
                val torchEnabled = cameraControl.isTorchEnabled()
                cameraControl.enableTorch(!torchEnabled)
                ivFlashlight?.isSelected = !torchEnabled
            }
        }

        initCameraScan()
    }

    /**
     * Binds the scanner to the preview view and registers this activity for results; the camera
     * only starts once checkPermission finds CAMERA granted.
     */
    private fun initCameraScan() {
        mCameraScan = DefaultCameraScan(this, mBinding.previewView)
        mCameraScan!!.setOnScanResultCallback(this)
        checkPermission()
    }

    private fun checkPermission() {

        if (PermissionUtils.checkPermission(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            mCameraScan?.startCamera()
        } else {
            // On grant, checkPermission runs again and now starts the camera; on denial, a dialog
            // offers to open the app's settings page.
            permissionResultCallback = object : OnRequestPermissionListener {
                override fun onCall(permissions: Array<String>?, isGranted: Boolean) {
                    if (isGranted)
                        checkPermission()
                    else {
                        this@QRScanActivity.showCommonNoticeDialog(
                            text = getString(
                                R.string.msg_permission_camera_apply,
                                getString(R.string.qr_scan_title)
                            ),
                            title = getString(R.string.msg_permission_apply),
                            cancel = getString(R.string.text_cancel),
                            confirm = getString(R.string.text_go_setting),
                            listener = object : NoticeListener {
                                override fun onConfirm(dlg: Dialog?) {
                                    dlg?.dismiss()
                                    openAppSettings()
                                }
                            })
                    }
                }
            }
            showPermissionSnackBar(
                rootView,
                getString(R.string.qr_scan_title),
                R.string.msg_permission_camera_apply
            )
            permissionLauncher.launch(mutableListOf(Manifest.permission.CAMERA).toTypedArray())
        }
    }

    /**
     * Shared by the camera and picker permission requests and overwritten by each, so it holds
     * only the latest requester.
     */
    var permissionResultCallback: OnRequestPermissionListener? = null
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted: MutableMap<String?, Boolean?>? ->
        var b = true
        for (entry in isGranted!!.entries) {
            if (entry.value!!.not()) {
                b = false
                break
            }
        }
        permissionResultCallback?.onCall(
            isGranted.keys.toTypedArray<String?>(),
            b
        )
    }
    /**
     * Runs on return from the settings page whatever its result, re-checking CAMERA: granted
     * starts the camera, otherwise the scanner is stopped and released.
     */
    private val requestDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            mCameraScan?.startCamera()
        } else {
            mCameraScan?.stopCamera()
            mCameraScan?.release()
        }
    }

    private fun openAppSettings() {
        requestDataLauncher.launch(
            Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // A "package" URI with this app's package name opens this app's details page in
                // system settings.
                data = Uri.fromParts("package", packageName, null)
            }
        )
    }


    override fun onDestroy() {
        mCameraScan?.stopCamera()
        mCameraScan?.release()
        // Clearing pageFrom means a later scan opened from another screen navigates instead of
        // returning a result meant for ControlBoundActivity.
        MMKVUtil.removePageFrom()
        super.onDestroy()

    }

    override fun onScanResultCallback(result: Result?): Boolean {

        result?.text?.let {
            // Stopping here keeps the camera from delivering further results while the device
            // lookup runs; results with no text are ignored and the method still returns true.
            mCameraScan?.stopCamera()
            mViewModel.getDeviceInfoByDeviceCode(it)

        }
        return true
    }

    override fun showErrorView(errMsg: String) {
        super.showErrorView(errMsg)
        // Restarts the camera after a failed lookup so the user can scan again.
        mCameraScan?.startCamera()

    }


}
