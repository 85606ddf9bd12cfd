package feedback

import android.content.Intent

/** A feedback message ready to write: the intent that opens it in the passenger's mail app. */
data class FeedbackResult(val intent: Intent)
