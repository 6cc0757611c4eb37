/*
 * Extension helpers that open the system image picker, show Snackbars placed under a toolbar, and
 * start activities with extras. Both Snackbar functions build a bar, move it below the toolbar
 * found under the given view, recolour it and show it. They differ only in how the text and the
 * action are supplied. The navigation functions build an explicit Intent for the target class and
 * add flags. They turn key/value pairs into extras through toBundle, which picks a Bundle setter
 * by each value's runtime type.
 */
package unnamed

import engine.CompressEngine
import engine.CropEngine
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.base.BaseActivity
import java.io.Serializable

/**
 * Returns the first child of the window's content frame, which is the root of the layout given to
 * setContentView. The casts throw if the frame has no child or if that child is not a ViewGroup.
 */
val Activity.rootView: ViewGroup
    get() = (window.decorView.findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup

/**
 * 选择图片
 */
fun Activity.selectPicture(
    pickNum: Int,
    isCrop: Boolean,
    isCompress: Boolean,
    listener: OnResultCallbackListener<LocalMedia>,
    permissionListener: OnPermissionsInterceptListener? = null,
    permissionDeniedListener: OnPermissionDeniedListener? = null
) {
    // pickNum only chooses the selection mode: 1 or less gives SINGLE, and 2 or more gives
    // MULTIPLE. Passing a null engine leaves cropping or compression off, and the chosen media
    // arrive in listener through forSystemResult.
    PictureSelector.create(this)
        .openSystemGallery(SelectMimeType.ofImage())
        .setCropEngine(if (isCrop) CropEngine() else null)
        .setCompressEngine(if (isCompress) CompressEngine() else null)
        .setSelectionMode(if (pickNum > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
        .setPermissionsInterceptListener(permissionListener)
        .setPermissionDeniedListener(permissionDeniedListener)
        .forSystemResult(listener)
}

/**
 * SnackBar 提示
 */
fun Activity.showMessageSnackBar(
    view: View,
    message: String,
    actString: String? = null, action: View.OnClickListener? = null,
    duration: Int? = 5000,
) {
    // duration is unwrapped with !!, so passing an explicit null throws a NullPointerException.
    // The action is added only when its label is non-empty.
    val snackbar = Snackbar.make(view, message, duration!!)
    if (!actString.isNullOrEmpty()) {
        snackbar.setAction(actString, action)
        snackbar.setActionTextColor(ContextCompat.getColor(view.context, R.color.color_text_white))
    }
    //获取Toolbar的高度和Y值，让窗口显示在toolbar的下面
    var toolbarHeight = 155 //计算toolbar的高度和y以及再加不到5间隔
    // 155 is kept when view has no top_toolbar_tb, because the null result throws into the empty
    // catch. Otherwise the margin is the declared height plus y plus 5, e.g. a toolbar 120 high at
    // y 24.0 gives 149.
    try {
        val toolbar = view.findViewById<ConstraintLayout>(R.id.top_toolbar_tb)
        toolbarHeight = (toolbar.layoutParams.height + toolbar.y + 5).toInt()
    } catch (ignored: Exception) {
    }
    // The cast only succeeds when Snackbar.make attached the bar to a parent that uses
    // FrameLayout.LayoutParams. TOP gravity with this margin moves the bar from the bottom edge to
    // just under the toolbar.
    val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams // 转换为FrameLayout.LayoutParams 来处理Snackbar的自定义参数设置
    layoutParams.gravity = Gravity.TOP
    layoutParams.topMargin = toolbarHeight // 给顶部留空白
    snackbar.view.layoutParams = layoutParams // 为处理过的值设置回snackbar中
    snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_primary)) // 背景色
    val snackTv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    snackTv.setTextColor(ContextCompat.getColor(view.context, R.color.color_text_white)) //设置消息提示文本的颜色
    snackbar.show()
}

/**
 * SnackBar 提示
 */
fun Activity.showPermissionSnackBar(
    view: View, feature: String, @StringRes messageId: Int, duration: Int? = Snackbar.LENGTH_INDEFINITE
) {
    // feature fills the resource's format argument. With the default LENGTH_INDEFINITE, the bar
    // stays until the close action dismisses it.
    val message = getString(messageId, feature)
    val snackbar = Snackbar.make(view, message, duration!!)
    //点击关闭弹框
    snackbar.setAction(R.string.text_close) { snackbar.dismiss() }
    snackbar.setActionTextColor(ContextCompat.getColor(view.context, R.color.color_text_white))

    //获取Toolbar的高度和Y值，让窗口显示在toolbar的下面
    var toolbarHeight = 155 //计算toolbar的高度和y以及再加不到5间隔
    try {
        val toolbar = view.findViewById<ConstraintLayout>(R.id.top_toolbar_tb)
        toolbarHeight = (toolbar.layoutParams.height + toolbar.y + 5).toInt()
    } catch (ignored: Exception) {
    }

    val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams // 转换为FrameLayout.LayoutParams 来处理Snackbar的自定义参数设置
    layoutParams.gravity = Gravity.TOP
    layoutParams.topMargin = toolbarHeight // 给顶部留空白
    snackbar.view.layoutParams = layoutParams // 为处理过的值设置回snackbar中
    snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_primary)) // 背景色
    val snackTv = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    snackTv.setTextColor(ContextCompat.getColor(view.context, R.color.color_text_white)) //设置消息提示文本的颜色
    snackbar.show()
}

/**
 * 跳转
 */
inline fun <reified T> Context.startActivity(
    vararg bundle: Pair<String, Any?>, flag: Int = -1
) {
    val intent = Intent(this, T::class.java)
    // -1 is the sentinel for no extra flags.
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (this !is Activity) { //没有上下文，使用非Activity的Context时，没有任务栈，需要创建一个新的任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The vararg array is never null, so extras are always attached, as an empty Bundle when no
    // pairs are given; e.g. passing "id" to 5 stores Int 5 under "id".
    if (bundle != null) {
        intent.putExtras(bundle.toBundle())
    }
    startActivity(intent)
}

/**
 * 跳转
 */
fun Context.toActivity(cls: Class<*>) {
    val intent = Intent(this, cls)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * 跳转
 */
inline fun <reified T> BaseActivity<*>.startActivityForResult(
    flag: Int = -1, bundle: Array<out Pair<String, Any?>>? = null
) {
    // Unlike startActivity, bundle may be null, and then no extras are added. The receiver is
    // always an activity, so NEW_TASK is not added here.
    val intent = Intent(this, T::class.java)
    if (flag != -1) {
        intent.addFlags(flag)
    }
    if (bundle != null) {
        intent.putExtras(bundle.toBundle())
    }
    // Launches through BaseActivity's launcher; if launcher is null, the intent is not started.
    launcher?.launch(intent)
}

/**
 * 数据转Bundle
 */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    val bundle = Bundle()
    for (pair in this) {
        val k = pair.first
        val v = pair.second
        // The when takes the first branch whose type matches, so a value that is both Serializable
        // and Parcelable is stored with putSerializable. A null value is stored as a null
        // Serializable, and a value that matches no branch is left out. A duplicate key keeps the
        // last pair's value.
        when (v) {
            null -> bundle.putSerializable(k, null)
            is Int -> bundle.putInt(k, v)
            is Long -> bundle.putLong(k, v)
            is CharSequence -> bundle.putCharSequence(k, v)
            is String -> bundle.putString(k, v)
            is Float -> bundle.putFloat(k, v)
            is Double -> bundle.putDouble(k, v)
            is Char -> bundle.putChar(k, v)
            is Short -> bundle.putShort(k, v)
            is Boolean -> bundle.putBoolean(k, v)
            is Serializable -> bundle.putSerializable(k, v)
            is Parcelable -> bundle.putParcelable(k, v)
            is IntArray -> bundle.putIntArray(k, v)
            is LongArray -> bundle.putLongArray(k, v)
            is FloatArray -> bundle.putFloatArray(k, v)
            is DoubleArray -> bundle.putDoubleArray(k, v)
            is CharArray -> bundle.putCharArray(k, v)
            is ShortArray -> bundle.putShortArray(k, v)
            is BooleanArray -> bundle.putBooleanArray(k, v)
            is Array<*> -> {
                when {
                    v.isArrayOf<CharSequence>() -> (v as Array<CharSequence>).let { bundle.putCharSequenceArray(k, it) }
                    v.isArrayOf<String>() -> (v as Array<String>).let { bundle.putStringArray(k, it) }
                    v.isArrayOf<Parcelable>() -> (v as Array<Parcelable>).let { bundle.putParcelableArray(k, it) }
                }
            }
        }
    }
    return bundle
}
