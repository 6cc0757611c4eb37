package info.hannes.logcat

import timber.log.Timber

object LoggingTools {
    /**
     * Logs every uncaught exception (or its cause) with Timber, then passes it on to the previous default handler.
     */
    fun globalErrorCatcher() {
        // Captured before it is replaced, so crashes still reach the previous handler.
        val systemErrorHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            throwable.let {
                // Logs the cause when there is one, but the original throwable is passed on.
                Timber.e(it.cause ?: it)
                systemErrorHandler?.uncaughtException(thread, it)
            }
        }
    }
}
