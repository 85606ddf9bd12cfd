/*
 * A multipurpose observer whose kind selects one of four behaviours. Kind 0 drives a bottom
 * sheet's loading dialog from one-shot events. Kind 1 refreshes a rating view model on any boolean
 * change. Kind 2 asks for confirmation before deleting a favourite. Any other kind passes a
 * payment option result and its activity to a Stripe helper. Each branch casts target to the type
 * its kind expects, so a mismatched pair throws ClassCastException on the first change.
 */
package app.di;

import android.content.Context;

import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment;
import com.lehweride2.passengerapp.R;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

public final class ResultObserver implements androidx.lifecycle.Observer {
    // Selects which of the observer bodies below handles the change.
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // A bottom sheet's loader observer (kind 0).
    public ResultObserver(BaseViewModelBottomSheet bottomSheet) {
        this(bottomSheet, 0);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseViewModelBottomSheet baseViewModelBottomSheet = (BaseViewModelBottomSheet) this.target;
                common.Event event = (common.Event) obj;
                checks.Preconditions.checkNotNullParameter(baseViewModelBottomSheet, "this$0");
                // A null result means the event was consumed earlier, so a repeated delivery shows
                // nothing.
                DialogContent dialogContent = (DialogContent) event.getContentIfNotHandled();
                if (dialogContent != null) {
                    loading.LoadingDialog loadingDialog = baseViewModelBottomSheet.progressView;
                    if (loadingDialog == null) {
                        checks.Preconditions.throwUninitializedProperty("loadingDialog");
                        throw null;
                    }
                    // progressView must be initialised before events arrive, or the
                    // uninitialised-property check throws. The dismiss action, tied to the sheet's
                    // view model, is set before the dialog is bound and shown.
                    loadingDialog.dismissAction = new DismissRequestFunction(baseViewModelBottomSheet.getViewModel());
                    loading.LoadingDialog loadingDialog2 = baseViewModelBottomSheet.progressView;
                    if (loadingDialog2 == null) {
                        checks.Preconditions.throwUninitializedProperty("loadingDialog");
                        throw null;
                    }
                    loadingDialog2.bind(dialogContent.titleResId, dialogContent.message);
                    // GenericLoaderEvent content shows the loading state; other content shows the
                    // bound message.
                    if (dialogContent instanceof GenericLoaderEvent) {
                        loading.LoadingDialog loadingDialog3 = baseViewModelBottomSheet.progressView;
                        if (loadingDialog3 != null) {
                            loadingDialog3.showLoading();
                            return;
                        } else {
                            checks.Preconditions.throwUninitializedProperty("loadingDialog");
                            throw null;
                        }
                    }
                    loading.LoadingDialog loadingDialog4 = baseViewModelBottomSheet.progressView;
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
                rating.RatingViewModel ratingViewModel = (rating.RatingViewModel) this.target;
                // The boolean's value is never read; any emitted value triggers a refresh.
                Boolean bool = (Boolean) obj;
                checks.Preconditions.checkNotNullParameter(ratingViewModel, "this$0");
                ratingViewModel.refresh();
                return;
            case 2:
                EditFavouriteFragment editFavouriteFragment = (EditFavouriteFragment) this.target;
                common.Event event2 = (common.Event) obj;
                int flags = EditFavouriteFragment.DEFAULT_FLAGS;
                checks.Preconditions.checkNotNullParameter(editFavouriteFragment, "this$0");
                // Only an unhandled DeleteConfirmState opens the dialog, so a redelivered event
                // does not ask twice.
                app.favourites.edit.DeleteConfirmState deleteConfirmState = (app.favourites.edit.DeleteConfirmState) event2.getContentIfNotHandled();
                if (deleteConfirmState != null) {
                    Context context = editFavouriteFragment.getContext();
                    // Builds and shows a confirmation dialog with the remove-favourite title and
                    // text, a delete button wired to DeleteFavouriteAction for this fragment, and
                    // a cancel button.
                    new dialogs.ConfirmationDialog(context, null, R.string.favourite_dialog_title_remove, null, R.string.favourite_dialog_text_remove, null, R.string.generic_delete, new app.favourites.edit.DeleteFavouriteAction(editFavouriteFragment), null, R.string.dialog_button_cancel, null, null, null, null, 15658).show();
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 and 2 lands here, so target must be a
                // PaymentOptionsActivity and obj a PaymentOptionResult.
                StripeObservers.n((PaymentOptionsActivity) this.target, (PaymentOptionResult) obj);
                return;
        }
    }
}
