/*
 * One observer class serves several LiveData sources and picks its behaviour from the kind fixed
 * at construction. Kind 0 drives a banner fragment's loading dialog from one-shot events. Kind 1
 * passes a customer fetch result and its payment session to a Stripe helper. Any other kind passes
 * a boolean and a primary button to another helper. Each branch casts target, so the target's
 * runtime type must match its kind.
 */
package app.di;

import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class ObserverSwitch implements androidx.lifecycle.Observer {
    // Selects which of the observer bodies below handles the change.
    public final int kind;
    /**
     * The object the chosen branch acts on; its type depends on kind.
     */
    public final Object target;

    public ObserverSwitch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseBannerFragment baseBannerFragment = (BaseBannerFragment) this.target;
                common.Event event = (common.Event) obj;
                checks.Preconditions.checkNotNullParameter(baseBannerFragment, "this$0");
                // A null result means the event was already handled, so nothing is shown.
                DialogContent dialogContent = (DialogContent) event.getContentIfNotHandled();
                if (dialogContent != null) {
                    loading.LoadingDialog loadingDialog = baseBannerFragment.dialogHelper;
                    if (loadingDialog == null) {
                        checks.Preconditions.throwUninitializedProperty("loadingDialog");
                        throw null;
                    }
                    // The dismiss action is set before binding and showing, so the dialog already
                    // refers to this fragment's view model when it appears.
                    loadingDialog.dismissAction = new RequestDismissReference(baseBannerFragment.getViewModel());
                    loading.LoadingDialog loadingDialog2 = baseBannerFragment.dialogHelper;
                    if (loadingDialog2 == null) {
                        checks.Preconditions.throwUninitializedProperty("loadingDialog");
                        throw null;
                    }
                    loadingDialog2.bind(dialogContent.titleResId, dialogContent.message);
                    // GenericLoaderEvent shows the loading state; other content shows the bound
                    // title and message.
                    if (dialogContent instanceof GenericLoaderEvent) {
                        loading.LoadingDialog loadingDialog3 = baseBannerFragment.dialogHelper;
                        if (loadingDialog3 != null) {
                            loadingDialog3.showLoading();
                            return;
                        } else {
                            checks.Preconditions.throwUninitializedProperty("loadingDialog");
                            throw null;
                        }
                    }
                    loading.LoadingDialog loadingDialog4 = baseBannerFragment.dialogHelper;
                    if (loadingDialog4 != null) {
                        loadingDialog4.showMessage();
                        return;
                    } else {
                        checks.Preconditions.throwUninitializedProperty("loadingDialog");
                        throw null;
                    }
                }
                return;
            case 1:
                StripeObservers.b((PaymentSession) this.target, (PaymentSessionViewModel.FetchCustomerResult) obj);
                return;
            // Every kind other than 0 and 1 lands here, so an unexpected kind still casts target
            // to PrimaryButton and obj to Boolean.
            default:
                StripeObservers.m((PrimaryButton) this.target, (Boolean) obj);
                return;
        }
    }
}
