package feedbackprovider

import android.content.Intent
import android.net.Uri
import feedback.FeedbackResult

/** Makes a feedback mail to [address] with [subject], its text starting with [details]. */
class FeedbackResultProvider(
    private val address: String,
    private val subject: String,
    private val details: () -> String,
) {
    fun provide(): FeedbackResult = FeedbackResult(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, details())
    )
}
