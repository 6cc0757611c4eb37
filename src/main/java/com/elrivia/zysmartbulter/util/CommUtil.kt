/*
 * Stateless helpers, reached through the companion object, for app upgrades, installs, device
 * feedback, input filtering and launcher shortcuts. The upgrade path starts by showing a dialog
 * built from an AppVersionBean. On confirm it either passes a download URL and a target file path
 * to the caller's handler, or opens the first installed app store found on the device. The other
 * helpers each stand alone: they keep no shared state and read only their arguments and the system
 * services they look up.
 */
package com.elrivia.zysmartbulter.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.location.LocationManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.InputFilter
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.bean.IntentInfo
import com.elrivia.zysmartbulter.net.bean.AppVersionBean
import com.elrivia.zysmartbulter.widget.popup.showUpgradeDialog
import com.elrivia.zysmartbulter.util.ToastUtil
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern

class CommUtil {

    companion object {
        /**
         * Shows the upgrade dialog for the given version and, once the user confirms, takes one of
         * two routes depending on updateType; handler is optional, so with no handler the in-app
         * route does nothing after clearing the old file.
         */
        fun checkAppVersionHandler(
            activity: Activity,
            version: AppVersionBean,
            handler: ((url: String, path: String) -> Unit)? = null,
        ) {
            // True only when compulsoryUp is exactly 0; a null or any other value leaves it false,
            // and the dialog gets the negation as its fourth argument.
            val compulsoryUpgrade =
                version.compulsoryUp != null && version.compulsoryUp == 0
            // Missing fields fall back to display values: "无" for the name, -1 for the size and
            // "暂无说明" for the notes, so the dialog always gets non-null text.
            val versionName = version.versionName ?: "无"
            val fileLength = version.upHeSize ?: -1L
            val message = version.upNotes ?: "暂无说明"

            activity.showUpgradeDialog(versionName, fileLength, message, !compulsoryUpgrade) {
                // updateType 0 selects the in-app download route; null or any other value goes to
                // the app store instead.
                if (version.updateType != null && version.updateType == 0) {
                    // The !! throws if external storage is unavailable and getExternalFilesDir
                    // returns null.
                    val path = activity.getExternalFilesDir(null)!!.path
                    val fileName = "v${version.versionName}.apk"
                    // Target is <external files dir>/apks/v<versionName>.apk; a null versionName
                    // yields the literal "vnull.apk".
                    val file = File("${path}/apks/${fileName}")
                    // Any earlier file at the same path is removed, so the handler always starts
                    // with no file at the target path.
                    if (file.exists()) {
                        file.delete()
                    }
                    // An empty or missing URL shows a download-failed toast and ends the click
                    // handling without calling the handler.
                    if (version.url.isNullOrEmpty()) {
                        ToastUtil.showText("下载升级文件失败")
                        return@showUpgradeDialog
                    }
                    handler?.invoke(version.url!!, file.absolutePath)
                } else {
                    openAppStore(activity)
                }
            }
        }

        /**
         * 打开应用市场
         *
         * @param context
         * @return Boolean
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun openAppStore(context: Context): Boolean {
            // 应用市场标识与其包名的对应关系
            val storeMap = mutableMapOf<String, List<String>>()
            // Each store key maps to one or more candidate package names; oppo lists two, and the
            // first of them that is installed wins.
            storeMap["yyb"] = listOf("com.tencent.android.qqdownloader")
            storeMap["huawei"] = listOf("com.huawei.appmarket")
            storeMap["oppo"] = listOf("com.oppo.market", "com.heytap.market")
            storeMap["vivo"] = listOf("com.bbk.appstore")
            storeMap["mi"] = listOf("com.xiaomi.market")
            // honor maps to the same package as huawei, and huawei comes first in the priority
            // list.
            storeMap["honor"] = listOf("com.huawei.appmarket")

            // 按照优先级排序
            val storePriorList = mutableListOf("huawei", "oppo", "vivo", "mi", "honor", "yyb")

            // 优先级最高的应用市场包名
            var storePackageName: String? = null
            val packageManager = context.packageManager

            //获取手机所有已安装应用的包名
            val packageNames = ArrayList<String>()
            // On Android 11 and later this list is limited by package visibility rules, so a store
            // that is installed but not visible to this app counts as missing.
            val packages = packageManager.getInstalledPackages(0)
            for (i in packages.indices) {
                val packageName = packages[i].packageName
                packageNames.add(packageName)
            }

            //按优先级查找已安装的应用市场
            for (store in storePriorList) {
                if (storeMap.containsKey(store)) {
                    // Takes the first candidate package of this store that is installed; a store
                    // with none leaves storePackageName null and the loop moves on to the next
                    // key.
                    storeMap[store]?.firstOrNull { packageNames.contains(it) }?.let {
                        storePackageName = it
                    }
                    // Stops at the first store that matched, so the order of storePriorList
                    // decides which store opens.
                    if (storePackageName != null) {
                        break
                    }
                }
            }
            if (storePackageName != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Asks the chosen store for this app's own details page, using the
                    // application's package name.
                    intent.data = Uri.parse("market://details?id=${context.applicationContext.packageName}")
                    intent.setPackage(storePackageName)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.applicationContext.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    // A failed launch, for example when the store cannot handle the intent, is
                    // logged and falls through to return false.
                    AppLogger.logError(e.message, e)
                }
            }
            // False means either no known store is installed or launching it failed; true only
            // after startActivity returned normally.
            return false
        }

        /**
         * Opens the system installer for the APK at downloadPath; the file is not checked for
         * existence here.
         */
        fun installApk(context: Context, downloadPath: String) {
            val apkFile = File(downloadPath)
            val install = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7 onward a content URI from FileProvider is used; FileProvider
                // throws IllegalArgumentException if the path is not covered by the provider's
                // configured paths for this authority.
                val contentUri = FileProvider.getUriForFile(
                    context, "com.elrivia.zysmartbulter.fileprovider", apkFile
                )
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Grants the installer temporary read access to the content URI; without it the
                // installer cannot open the file.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                // Below Android 7 a plain file URI is passed directly, and no permission flag is
                // needed.
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                install.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(install)
        }

        /**
         * Picks the largest unit the value stays below, in powers of 1024, and prints two decimals
         * in the default locale; for example 1536 is below 1048576, so it becomes 1536 / 1024 =
         * "1.50KB". Values of 1073741824 and above always use GB.
         */
        fun getFileSize(fileS: Long): String {
            var fileSizeString = ""
            when {
                fileS < 1024 -> {
                    // Bytes also get two decimals, so 512 becomes "512.00B"; a negative input also
                    // lands here.
                    fileSizeString = String.format("%.2f", fileS.toDouble()) + "B"
                }
                fileS < 1048576 -> {
                    fileSizeString = String.format("%.2f", fileS.toDouble() / 1024) + "KB"
                }
                fileS < 1073741824 -> {
                    fileSizeString = String.format("%.2f", fileS.toDouble() / 1048576) + "MB"
                }
                else -> {
                    fileSizeString = String.format("%.2f", fileS.toDouble() / 1073741824) + "GB"
                }
            }
            return fileSizeString
        }

        @Suppress("DEPRECATION")
        fun vibrate(context: Context, milliseconds: Long) {
            // API 31 and later reach the vibrator through VibratorManager; older versions use the
            // deprecated Vibrator service, which the suppression covers.
            if (Build.VERSION.SDK_INT >= 31) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.defaultVibrator
                // -1 is the value of VibrationEffect.DEFAULT_AMPLITUDE, so the device's default
                // strength is used for the given duration.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, -1))
            } else {
                val vibrator =
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(milliseconds)
            }
        }

        /**
         * Plays the asset dita.mp3 once with a new MediaPlayer per call; the call returns before
         * playback starts.
         */
        fun playAirConditionDita(context: Context) {
            val assetsFd: AssetFileDescriptor = context.resources.assets.openFd("dita.mp3")
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(
                assetsFd.fileDescriptor,
                assetsFd.startOffset,
                assetsFd.length
            )
            // The asset descriptor is closed once the data source has been set from its
            // descriptor, offset and length.
            assetsFd.close()
            // Preparation runs asynchronously, and playback starts in the prepared listener rather
            // than right after this call.
            mediaPlayer.prepareAsync()
            mediaPlayer.setVolume(1F, 1F)
            mediaPlayer.setOnPreparedListener {
                it.start()
            }
            // The player releases itself when the sound finishes, so each call cleans up its own
            // instance after completion.
            mediaPlayer.setOnCompletionListener {
                mediaPlayer.release()
            }
        }

        fun checkGPSIsOpen(context: Context): Boolean {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checks only the GPS provider; network-based location being on does not make this
            // return true.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        /**
         * 0：文件夹创建成功，1 文件夹已存在，-1 文件夹创建失败
         *
         * @param dirPath
         * @return
         */
        fun createDir(dirPath: String): Int {
            // mkdirs also creates missing parent directories; any existing path, even a plain
            // file, returns 1.
            val file = File(dirPath)
            return if (file.exists()) {
                1
            } else if (file.mkdirs()) {
                0
            } else {
                -1
            }
        }

        /**
         * A getter, so each access builds a new InputFilter; returning "" drops the inserted text,
         * and returning null accepts it unchanged.
         */
        val chineseInputFilter: InputFilter
            get() = InputFilter { source, start, end, dest, dstart, dend ->
                if (TextUtils.isEmpty(source)) {
                    // Empty input (for example a deletion) maps to "", which leaves the edit as it
                    // is.
                    return@InputFilter ""
                }
                for (i in start until end) {
                    // The matcher scans the whole source rather than the character at i, so every
                    // pass of the loop gives the same result.
                    val matcher = Pattern.compile("[^\u4E00-\u9FA5]").matcher(source)
                    // Rejects the insertion when any character falls outside the pattern's range,
                    // unless the source contains "。" or "，", which lets such text past this check.
                    if (matcher.find() && !java.lang.String.valueOf(source)
                            .contains("。") && !java.lang.String.valueOf(source).contains("，")
                    ) {
                        return@InputFilter ""
                    }
                    // True when the whole source appears as a substring of this literal, such as a
                    // single listed character; such input is dropped.
                    val p = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]".contains(
                        java.lang.String.valueOf(source)
                    )
                    if (p) {
                        return@InputFilter ""
                    }
                }
                // Accepts the text unchanged when no check rejected it.
                null
            }

        /**
         * 向系统中添加一个快捷方式icon
         *
         * @param context      上下文对象
         * @param shortcutId   快捷方式的id
         * @param icon         快捷方式的icon
         * @param shortLabel   快捷方式的label 引用string.xml可以支持多语言，也可直接写文本
         * @param params       启动快捷方式的params
         * @param clazz        跳转的activity
         */
        fun addPinShortcut(
            context: Context,
            shortcutId: String,
            icon: Any,
            shortLabel: String,
            params: List<Pair<String, Any?>>? = null,
            clazz: Class<*>
        ) {
            // Pinning needs Android 8 or later and a launcher that supports pin requests;
            // otherwise only a not-supported toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                ShortcutManagerCompat.isRequestPinShortcutSupported(context)
            ) {
                // 创建一个启动快捷方式的intent
                val intent = Intent()
                intent.setClass(context, clazz)
                params?.let {
                    for (p in it) {
                        // Int and Long values keep their type as extras; any other value is cast
                        // to String, so a null or another type throws at this cast.
                        when (p.second) {
                            is Int -> intent.putExtra(p.first, p.second as Int)
                            is Long -> intent.putExtra(p.first, p.second as Long)
                            else -> intent.putExtra(p.first, p.second as String)
                        }
                    }
                }
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TOP with NEW_TASK makes the shortcut bring the target activity to the top
                // of its task instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // 创建快捷方式的信息对象
                val info = ShortcutInfoCompat.Builder(context, shortcutId)
                    .setIcon(
                        if (icon is Bitmap) IconCompat.createWithBitmap(
                            icon
                        )
                        else IconCompat.createWithResource(context, icon as Int)
                    ).setShortLabel(shortLabel).setIntent(intent).build()
                // No callback intent is passed, so the app is not told whether the user accepted
                // the pin request.
                val callBackIntent: Intent? = null
                // 向系统发送创建快捷方式的请求
                ShortcutManagerCompat.requestPinShortcut(context, info, callBackIntent)
            } else {
                ToastUtil.showRes(R.string.msg_system_not_support)
            }
        }

        /**
         * 添加动态快捷方式
         */
        fun createShortcut(context: Context, intentSet: MutableList<IntentInfo>) {
            // Strictly greater than O, so this runs only on API 27 and later and does nothing on
            // lower versions.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                val shortcutManager: ShortcutManager = context.getSystemService(
                    ShortcutManager::class.java
                )
                val infoList: MutableList<ShortcutInfo> = mutableListOf()
                for (it in intentSet) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_MAIN
                    intent.setClass(context, it.clazz)
                    if (it.params != null) {
                        for (p in it.params!!) {
                            intent.putExtra(p.first, p.second)
                        }
                    }
                    // The item's title serves as the shortcut id, so two items with the same title
                    // share one id.
                    val info = ShortcutInfo.Builder(context, it.title).setIntent(intent).setIcon(it.icon)
                    // Labels are set only when the title is non-null.
                    if (it.title != null) {
                        info.setLongLabel(it.title!!)
                        info.setShortLabel(it.title!!)
                    }
                    infoList.add(info.build())
                }
                // All earlier dynamic shortcuts are removed first, so the given list replaces them
                // rather than adding to them.
                shortcutManager.removeAllDynamicShortcuts()
                shortcutManager.addDynamicShortcuts(infoList)
            }
        }
    }
}
