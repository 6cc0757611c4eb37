/*
 * Adds file logging to the base setup: after the parent setup runs, a FileLoggingTree is planted
 * from an IO coroutine.
 */
package info.hannes.logcat

import info.hannes.timber.FileLoggingTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 告诉一个应用程序，使用@link FileLoggingTree将日志写入文件。
 */
open class FileLoggingApplication : LoggingApplication() {

    override fun setupLogging() {
        super.setupLogging()
        CoroutineScope(Dispatchers.IO).launch {
            // Nothing is planted when there is no external cache directory.
            getExternalCacheDir()?.let {
                Timber.plant(FileLoggingTree(it, this@FileLoggingApplication))
            }
        }
    }
}
