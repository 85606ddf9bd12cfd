// Stand-ins for the minified members PaymentSession.b, PaymentOptionsActivity.m and PaymentOptionsActivity.n:
// Stripe's own LiveData observers, which the shrinker merged into the app's observer classes (ObserverSwitch,
// ResultObserver) under those names. The served Stripe keeps them as private lambdas, so each is written here
// from the library's public API: the session tells its listener of a failed customer fetch, the options
// sheet's primary button follows the enabled state, and the sheet closes with its result.
package app.di;

import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

final class StripeObservers {
    private StripeObservers() {
    }

    static void b(PaymentSession session, PaymentSessionViewModel.FetchCustomerResult result) {
        PaymentSession.PaymentSessionListener listener = session.getListener$payments_core_release();
        if (listener != null && result instanceof PaymentSessionViewModel.FetchCustomerResult.Error) {
            PaymentSessionViewModel.FetchCustomerResult.Error error = (PaymentSessionViewModel.FetchCustomerResult.Error) result;
            listener.onError(error.getErrorCode(), error.getErrorMessage());
        }
    }

    static void m(PrimaryButton button, Boolean enabled) {
        button.setEnabled(enabled);
    }

    static void n(PaymentOptionsActivity activity, PaymentOptionResult result) {
        activity.setActivityResult(result);
        activity.finish();
    }
}
