/*
 * Handles a lifecycle observer change by running one of five handlers, chosen by the type given at
 * construction. The target passed in must match that type. Type 0 expects a destination address
 * fragment and an Event, 1 an OnboardingNameViewModel, 2 a Google Pay activity and 3 a payment
 * sheet activity. Any other value expects a PaymentMethodsActivity. A mismatched pairing is only
 * caught by the casts in onChanged, as a ClassCastException.
 */
package app.presentation.fragment;

import androidx.lifecycle.Observer;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.view.PaymentMethodsActivity;

import app.onboarding.names.OnboardingNameViewModel;
import common.Event;

// Several observers share this class; type selects which body runs.
public final class AddressAndPaymentObserver implements Observer {

    /**
     * Fixed at construction; picks the switch case, so every emission to one instance takes the
     * same path.
     */
    public final int type;

    /**
     * Held as Object and cast per case, so its real type has to agree with type.
     */
    public final Object target;

    public AddressAndPaymentObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Event newEvent;
        switch (this.type) {
            case 0:
                SearchHistoryEditPrebookingDestinationAddressFragment searchhistoryeditprebookingdestinationaddressfragment = (SearchHistoryEditPrebookingDestinationAddressFragment) this.target;
                newEvent = (Event) obj;
                int classInit = SearchHistoryEditPrebookingDestinationAddressFragment.CLASS_INIT;
                bw.m_2.e(searchhistoryeditprebookingdestinationaddressfragment, "this$0");
                // Only an event with content triggers a refresh of the fragment's
                // AddressesViewModel; an event whose content is null is ignored.
                if (newEvent.getContent() != null) {
                    ((AddressesViewModel) searchhistoryeditprebookingdestinationaddressfragment.getViewModel()).refresh();
                    return;
                }
                return;
            case 1:
                OnboardingNameViewModel onboardingnameviewmodel = (OnboardingNameViewModel) this.target;
                Boolean bool = (Boolean) obj;
                bw.m_2.e(onboardingnameviewmodel, "this$0");
                // Each emission re-evaluates the continue button, whatever Boolean value it
                // carries.
                onboardingnameviewmodel.updateContinueButton();
                return;
            case 2:
                // Cases 2 to 4 pass both the target and the emitted value to StripeObservers
                // helpers.
                StripeObservers.g((StripeGooglePayActivity) this.target, (GooglePayLauncherResult) obj);
                return;
            case 3:
                StripeObservers.w((PaymentSheetActivity) this.target, (PaymentSheetResult) obj);
                return;
            default:
                // Any type other than 0 to 3 lands here, for example 4 or -1.
                StripeObservers.h((PaymentMethodsActivity) this.target, obj);
                return;
        }
    }
}
