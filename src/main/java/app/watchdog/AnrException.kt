package app.watchdog

/** A stall of [thread]: it did not answer the watchdog in time. Its stack is that thread's stack. */
class AnrException(thread: Thread) : Exception("the ${thread.name} thread did not answer in time") {
    init {
        stackTrace = thread.stackTrace
    }
}
