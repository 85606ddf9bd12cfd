package common

/**
 * Wraps a value that must be handled once, such as a dialog to show: [getContentIfNotHandled]
 * hands it out the first time only, while [content] can always be read.
 */
class Event<out T>(val content: T) {

    private var handled = false

    /** The content on the first call, null afterwards. */
    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }

    /** [getContentIfNotHandled] in the property form that Kotlin callers read. */
    val contentIfNotHandled: T?
        @JvmName("takeContentIfNotHandled") get() = getContentIfNotHandled()
}
