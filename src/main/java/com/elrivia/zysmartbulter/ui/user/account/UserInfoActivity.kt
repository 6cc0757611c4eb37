/*
 * Shows the signed-in user's profile, lets the user change sex, birth date and avatar, and saves
 * the changes through MainViewModel. The binding and the field user hold the same UserInfoBean, so
 * picker edits land in the object that alterUserInfo sends. When an avatar path is set, the image
 * is uploaded first and the returned file data is copied onto the bean before the update request.
 * A successful update closes the screen after 500 ms. The avatar picker's permission request goes
 * through permissionLauncher, whose result reaches the picker via permissionResultCallback.
 */
package com.elrivia.zysmartbulter.ui.user.account

import com.elrivia.zysmartbulter.util.ToastUtil
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityUserInfoBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.net.bean.UserInfoBean
import com.elrivia.zysmartbulter.util.MMKVUtil
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import com.elrivia.zysmartbulter.widget.popup.OnSexSelectedListener
import com.elrivia.zysmartbulter.widget.popup.showSexSelectorPop
import com.elrivia.zysmartbulter.widget.popup.showYearMonthDaySelector
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.selectPicture
import unnamed.showPermissionSnackBar

class UserInfoActivity : BaseMVVMActivity<ActivityUserInfoBinding, MainViewModel>() {
    /**
     * Filled in initView from MMKVUtil.getUserInfo(); while it is null, pressing Save does
     * nothing.
     */
    private var user : UserInfoBean ?= null
    /**
     * Set by requestPermission just before the system request, so only the latest picker callback
     * receives the launcher's result.
     */
    var permissionResultCallback: OnRequestPermissionListener? = null
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity starts.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> // Handle Permission granted/rejected
        var permissionGranted = true
        // Granted only when every entry is true, e.g. {storage: true, camera: false} gives false;
        // an empty map leaves it true.
        for ((_, value) in result) {
            if (!value) {
                permissionGranted = false
                break
            }
        }

        val resultCallback = permissionResultCallback
        if (resultCallback != null) {
            // The keys of the result map are passed back, not the array the picker asked for.
            val permissions = result.keys
            resultCallback.onCall(permissions.toTypedArray(), permissionGranted)
        }
    }

    private fun alterUserInfo() {
        user?.let {
            // A missing or empty nickname stops the save with a toast and sends nothing.
            if(it.nickName.isNullOrEmpty()){
                ToastUtil.e(R.string.tip_user_name_cannot_be_empty)
                return
            }

            // No new avatar was picked, so the profile is updated directly without an upload.
            if(it.headIconPath.isNullOrEmpty()){
                mViewModel.alterUserInfo(it)
            }else{
                // The update waits for the upload result, whose path, id and name are copied into
                // it.filePath so that the request refers to the uploaded file.
                mViewModel.resultUploadFile.observe(this@UserInfoActivity){ resultFile->
                    it.filePath.filePath=resultFile.filePath
                    it.filePath.fileId=resultFile.fileId
                    it.filePath.fileExplainName=resultFile.fileExplainName
                    mViewModel.alterUserInfo(it)
                }
                // The upload starts only after the observer is attached, so its result is not
                // missed.
                mViewModel.uploadFile(it.headIconPath)
            }

        }
    }

    override fun initData() {
        // Any emitted value closes the screen; the finish is posted on clUserId with a 500 ms
        // delay.
        mViewModel.resultAlterUserInfo.observe(this){
            mBinding.clUserId.postDelayed({
                finish()
            },500L)
        }
    }

    override fun initView() {
        // The same reference goes into the binding, so changes made through userInfo below also
        // change user.
        user = MMKVUtil.getUserInfo()
        mBinding.userInfo = user
        // An empty string is used when the push service has no device id yet.
        mBinding.setSignature(PushServiceFactory.getCloudPushService().deviceId?:"")
        mBinding.apply {
            topToolbar.tvTitle.visibility = View.VISIBLE; topToolbar.tvTitle.text = getString(R.string.my_data)
            topToolbar.ivBack.setOnClickListener {
                finish()
            }

            btnSave.setOnClickListener {
                alterUserInfo()
            }

            //改变性别
            clGender.setOnClickListener {
                // The current sex is passed to the selector as its preselection, or an empty
                // string when unset.
                val sex = userInfo?.sex
                (this@UserInfoActivity).showSexSelectorPop(sex?:"", object : OnSexSelectedListener {
                    override fun onSexSelected(entity: Pair<String, String>) {
                        // Only the second element of the selected pair is stored on the bean.
                        userInfo?.sex =entity.second
                    }
                })
            }

            //改变出生日期
            clBirthday.setOnClickListener {
                (this@UserInfoActivity).showYearMonthDaySelector(tvBirthday.text.toString(), "yyyy-MM-dd") { date, _ ->
                    val changeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    // The picked date is stored as text, e.g. 5 March 1990 becomes "1990-03-05";
                    // the label's current text is the selector's starting value.
                    userInfo?.birthDate = changeDate
                }
            }

            //改变头像
            clHeadIcon.setOnClickListener {
                (this@UserInfoActivity).selectPicture(SelectMimeType.ofImage(),
                    isCompress = true,
                    isCrop = true,
                    listener = object :OnResultCallbackListener<LocalMedia>{
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.let {
                                for (media in it) {
                                    // With isCrop = true, cutPath is the cropped file, which is
                                    // used both for the preview and for the upload.
                                    val url = media.cutPath //若开启裁剪，显示裁剪后的地址
                                    Glide.with(this@UserInfoActivity).load(url).circleCrop().into(ivHeadIcon)
                                    // A non-empty headIconPath makes alterUserInfo upload the
                                    // image before updating.
                                    userInfo?.headIconPath = media.cutPath
                                    break  //只取选中的第一张图
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    },
                    permissionListener = object :OnPermissionsInterceptListener{
                        override fun requestPermission(
                            fragment: Fragment,
                            permissionArray: Array<String>,
                            permissionResultCallback: OnRequestPermissionListener
                        ) {
                            // Stored so that permissionLauncher's result can be passed back to the
                            // picker.
                            this@UserInfoActivity.permissionResultCallback = permissionResultCallback
                            // The explanation and the system request appear only when some
                            // permission is still missing; otherwise the picker is told at once
                            // that it is granted.
                            if (!PermissionChecker.checkSelfPermission(fragment.requireContext(), permissionArray)) {
                                showPermissionSnackBar(rootView, getString(R.string.text_avatar_setting), R.string.msg_permission_album_apply)
                                permissionLauncher.launch(permissionArray)
                            } else permissionResultCallback.onCall(permissionArray, true)
                        }

                        override fun hasPermissions(
                            fragment: Fragment,
                            permissionArray: Array<String>
                        ): Boolean {
                            // Always returning false makes the picker call requestPermission,
                            // where the real check happens.
                            return false
                        }

                    }
                )
            }
        }
    }

    override fun createViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }


}
