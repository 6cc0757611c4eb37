/*
 * Collects a feedback submission and hands it to the view model's submitFeedback: a type picked in
 * a flow layout, a text body, up to three pictures and a contact string. Tapping the add tile in
 * the picture collection opens the picker for the slots still free. The picker's permission
 * requests go through this activity's own launcher, and the picker's callback is kept in a field
 * until the result arrives. The nav bar's action button opens the records screen. Any emission of
 * feedbackSubmitResult closes this screen half a second later.
 */
package com.elrivia.zysmartbulter.ui.user.setting

import com.elrivia.zysmartbulter.util.ToastUtil
import com.elrivia.zysmartbulter.module.widget.flowlayout.TextEntity
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ActivityFeedbackBinding
import com.elrivia.zysmartbulter.module.mvvm.BaseMVVMActivity
import com.elrivia.zysmartbulter.module.widget.PictureCollectionView
import com.elrivia.zysmartbulter.vm.main.MainViewModel
import unnamed.selectPicture
import unnamed.showPermissionSnackBar

/**
 * Cap on attached pictures: it is given to the collection view and also used to work out how many
 * more the picker may return.
 */
private const val MAX = 3

class FeedbackActivity: BaseMVVMActivity<ActivityFeedbackBinding,MainViewModel>(),
    PictureCollectionView.OnClickAddPictureListener {

    override fun initData() {
        // Any emitted value closes the screen, whatever it holds; the 500 ms delay is posted
        // through the collection view's handler.
        mViewModel.feedbackSubmitResult.observe(this) {
            mBinding.collectionView.postDelayed({ finish() },500)
        }
    }

    override fun initView() {
        mBinding.run {
            navBar.run {
                titleText.text = getString(R.string.feedback)
                titleText.visibility = View.VISIBLE
                backButton.setOnClickListener { finish() }
                actionButton.visibility = View.VISIBLE
                actionButton.setOnClickListener {
                    val intent = Intent(this@FeedbackActivity, FeedbackRecordsActivity::class.java)
                    if ((intent as Any) !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }

            collectionView.setOnclickAddPictureListener(this@FeedbackActivity)
            collectionView.setMAX(MAX)

            submitButton.setOnClickListener { submit() }

            val typeString = resources.getStringArray(R.array.feedback_type)
            // Each type's code is its index in the feedback_type array; the third string, for
            // example, becomes type 2, and submit sends that index.
            val entities = typeString.mapIndexed { index, s ->
                FeedbackTypeEntity(s, index)
            }
            flowLayout.addData2(entities)


        }
    }

    /**
     * Holds the picker's callback between requestPermission and the launcher result, because the
     * result arrives asynchronously; a later request overwrites it.
     */
    private var permissionResultCallback: OnRequestPermissionListener? = null

    // 权限请求结果
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val granted = results.values.all { it }
        // granted is true only when every requested permission was granted; an empty result map
        // also counts as granted, since all() on nothing is true.
        permissionResultCallback?.onCall(results.keys.toTypedArray(), granted)
    }
    override fun onClickAdd(view: PictureCollectionView?) {
        // Asks only for the free slots: with one picture already attached, MAX 3 minus 1 allows 2
        // more.
        selectPicture(
            MAX - mBinding.collectionView.getPaths().size,
            false,
            true,
            object : OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach {
                        // Stores each picked item's compressPath in the collection, which later
                        // supplies the files for submit.
                        mBinding.collectionView.addPath(it.compressPath)
                    }
                }

                override fun onCancel() {
                    // Nothing to do
                }

            },
            object : OnPermissionsInterceptListener{
                override fun hasPermissions(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?
                ): Boolean {
                    // Returning false sends every permission check through requestPermission
                    // below, which does its own check.
                    return false
                }

                override fun requestPermission(
                    fragment: Fragment,
                    permissionArray: Array<String>,
                    permissionResultCallback: OnRequestPermissionListener
                ) {
                    val self = this@FeedbackActivity
                    // Saved before launching so that the launcher's result handler can reach the
                    // picker's callback.
                    self.permissionResultCallback = permissionResultCallback
                    // 检查权限状态
                    val hasPermissions = PermissionChecker.checkSelfPermission(fragment.requireContext(), permissionArray)

                    if (!hasPermissions){
                        self.showPermissionSnackBar(
                            self.rootView,
                            getString(R.string.text_photo_upload),
                            R.string.msg_permission_album_apply)
                        // Shows the explanatory snackbar first, then asks the system; if already
                        // granted, the else branch reports success at once without the launcher.
                        permissionLauncher.launch(permissionArray)
                    } else permissionResultCallback.onCall(permissionArray, true)
                }
            }
        )
    }
    /**
     * Checks run in order and stop at the first failure with a toast: an empty body, no pictures,
     * then a contact that is empty or shorter than 11 characters (10 characters fails).
     */
    private fun submit(){
        val selectedEntity = mBinding.flowLayout.getSelectedEntity<FeedbackTypeEntity>()
        val type = selectedEntity.type
        val feedback = mBinding.contentEdit.text.toString()
        if (TextUtils.isEmpty(feedback)){
            ToastUtil.show(this@FeedbackActivity,getString(R.string.tip_feedback_content_cannot_be_null))
            return
        }
        val files = mBinding.collectionView.getPaths()
        if (files.size == 0){
            ToastUtil.show(this@FeedbackActivity,getString(R.string.tip_upload_pictures))
            return
        }
        val contract = mBinding.contactEdit.text.toString()
        if (TextUtils.isEmpty(contract) || contract.length < 11){
            ToastUtil.show(this@FeedbackActivity,getString(R.string.tip_feedback_contract))
            return
        }
        mViewModel.submitFeedback(this,files,type,feedback,contract)
    }

    override fun createViewBinding(): ActivityFeedbackBinding
    = ActivityFeedbackBinding.inflate(layoutInflater)


    data class FeedbackTypeEntity(override val text:String,val type:Int):TextEntity

}
