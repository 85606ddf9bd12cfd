package menu

import account.AccountActivity
import android.content.Intent
import android.net.Uri
import app.coupons.ManageCouponsActivity
import app.settip.DefaultTipActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import history.HistoryActivity
import navigation.MenuNavigator
import payments.PaymentsActivity
import preferences.Preferences
import provider.ActivityProvider
import web.UrlLauncher

/**
 * Opens the side menu's screens from the current activity (the booking host): the history, the
 * payment methods, the default tip, the promo codes, the favourites, the account's screens, the support line in the dialler and the questions page in the browser.
 */
class ActivityMenuNavigator(
    private val activityProvider: ActivityProvider,
    private val urlLauncher: UrlLauncher,
    private val preferences: Preferences,
) : MenuNavigator {

    override fun openHistory() {
        activityProvider.activity?.let { it.startActivity(HistoryActivity.intent(it)) }
    }

    override fun openPaymentMethods() {
        activityProvider.activity?.let { it.startActivity(PaymentsActivity.intent(it)) }
    }

    override fun openTips() {
        activityProvider.activity?.let { it.startActivity(Intent(it, DefaultTipActivity::class.java)) }
    }

    override fun openPromo() {
        activityProvider.activity?.let { it.startActivity(Intent(it, ManageCouponsActivity::class.java)) }
    }

    override fun openFavourites() {
        activityProvider.activity?.let { it.startActivity(Intent(it, ManageFavouritesFlowActivity::class.java)) }
    }

    override fun call() = start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${preferences.supportPhoneNumber}")))

    override fun openFaq() = urlLauncher.openUrl(preferences.faqUrl)

    override fun openAbout() {
        activityProvider.activity?.let { it.startActivity(AccountActivity.intent(it, AccountActivity.ABOUT)) }
    }

    override fun openProfile() {
        activityProvider.activity?.let { it.startActivity(AccountActivity.intent(it, AccountActivity.PROFILE)) }
    }

    private fun start(intent: Intent) {
        activityProvider.activity?.startActivity(intent)
    }
}
