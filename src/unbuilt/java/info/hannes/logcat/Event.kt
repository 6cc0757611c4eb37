/*
 * Wraps a value so that contentIfNotHandled yields it at most once, while peekContent returns it
 * any number of times.
 */
package info.hannes.logcat

/**
 * 这个类对于暴露SingleLiveEvent或单一事件（如导航事件）之类的东西很有用，等等。
    不应用于数据
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * 返回内容(如果尚未处理)，并防止其被多次使用。
     */
    val contentIfNotHandled: T?
        get() = when (hasBeenHandled) {
            // Every read after the first returns null.
            true -> null
            else -> {
                hasBeenHandled = true
                content
            }
        }
    /**
     * 始终返回其内容，即使已经处理完。
     */
    fun peekContent(): T = content
}
