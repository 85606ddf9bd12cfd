package app.anr

import logging.LoggerHolder
import util.TagUtils

/** Reports an ANR to the app log as an error, with the stalled thread's stack. */
class DefaultAnrReporter {
    fun report(error: Throwable) {
        LoggerHolder.logError(TagUtils.tagOf(this), "ANR: ${error.message}", error)
    }
}
