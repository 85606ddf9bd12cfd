package preferences

import android.content.Context
import com.lehweride2.passengerapp.R
import terms.TermsLinkProvider

/**
 * The app's settings for the pages and contacts it refers passengers to: the privacy policy, the
 * terms and the questions pages, the support line and the feedback addresses.
 */
class Preferences(context: Context) : TermsLinkProvider {
    val privacyPolicyUrl: String = context.getString(R.string.privacy_policy_url)
    val termsUrl: String = context.getString(R.string.terms_url)
    val faqUrl: String = context.getString(R.string.faq_url)
    val supportPhoneNumber: String = context.getString(R.string.support_phone_number)
    val appFeedbackAddress: String = context.getString(R.string.app_feedback_address)
    val fleetFeedbackAddress: String = context.getString(R.string.fleet_feedback_address)

    override fun getTermsLink(): String = termsUrl
}
