/*
 * Implements Logger by joining tag and message as "tag: message" and passing the text, with the
 * optional throwable, to an a_2 instance. Each level goes to its own a_2 method: error to f,
 * warning to c, info to d, debug to a.
 */
package logging

import x6.a_2

class AndroidLogger : Logger  {
    /**
     * Built on the first log call and reused after that; the lazy delegate synchronizes this first
     * initialization.
     */
    private val lazyLogger : a_2 by lazy {
        a_2.a_3().apply {
            d = false
            c = false
            b = true
        }.apply {
            e = false
            f = false
        }.a().apply {
            b["human-readable-id"] = "exampleapp"
        }
    }

    private val Log: a_2
        get() = lazyLogger

    override fun logError(tag: String, message: String, e: Throwable?) {
        Log.f("$tag: $message", e)
    }

    override fun logWarning(tag: String, message: String, e: Throwable?) {
        Log.c("$tag: $message", e)
    }

    override fun logInfo(tag: String, message: String, e: Throwable?) {
        Log.d("$tag: $message", e)
    }

    override fun logDebug(tag: String, message: String, e: Throwable?) {
        Log.a("$tag: $message", e)
    }
}
