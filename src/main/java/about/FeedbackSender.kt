package about

import android.content.ActivityNotFoundException
import feedback.FeedbackResult
import provider.ActivityProvider

/** Opens a feedback message in the passenger's mail app, when the phone has one. */
class FeedbackSender(private val activityProvider: ActivityProvider) : (FeedbackResult) -> Unit {
    override fun invoke(result: FeedbackResult) {
        val activity = activityProvider.activity ?: return
        try {
            activity.startActivity(result.intent)
        } catch (e: ActivityNotFoundException) {
            logging.LoggerHolder.logWarning("FeedbackSender", "No mail app to write the feedback in", e)
        }
    }
}
