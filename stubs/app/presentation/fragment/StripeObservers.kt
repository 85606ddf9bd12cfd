// Stand-ins for the minified members StripeGooglePayActivity.g, PaymentSheetActivity.w, PaymentMethodsActivity.h and
// ChallengeFragment.d: Stripe's own LiveData observers, which the shrinker merged into the app's observer classes
// (AddressAndPaymentObserver, PickupAddressChallengeObserver) under those names. The served Stripe keeps them as
// private lambdas, so each is written here from the library's API: the Google Pay sheet finishes with its result,
// the payment sheet closes with its result, the payment methods list shows the customer's methods (or the error),
// and the 3DS2 challenge shows its text.
@file:JvmName("StripeObservers")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.presentation.fragment

import android.app.Activity
import android.content.Intent
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.AlertDisplayer
import com.stripe.android.view.PaymentMethodsActivity
import com.stripe.android.view.PaymentMethodsAdapter

internal fun g(activity: StripeGooglePayActivity, result: GooglePayLauncherResult?) {
    if (result != null) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtras(result.toBundle()))
        activity.finish()
    }
}

internal fun w(activity: PaymentSheetActivity, result: PaymentSheetResult) {
    activity.setActivityResult(result)
    activity.finish()
}

/** [result] is the list's kotlin.Result of the customer's payment methods. */
@Suppress("UNCHECKED_CAST")
internal fun h(activity: PaymentMethodsActivity, result: Any?) {
    (result as Result<List<PaymentMethod>>).fold(
        onSuccess = { (activity.viewBinding.recycler.adapter as PaymentMethodsAdapter).setPaymentMethods(it) },
        onFailure = { AlertDisplayer.DefaultAlertDisplayer(activity).show(it.message.orEmpty()) },
    )
}

internal fun d(fragment: ChallengeFragment, text: String) {
    fragment.challengeZoneTextView?.setText(text)
}
