/*
 * Observes one-shot events for a view-model fragment and drives that fragment's loading dialog.
 * For each unhandled DialogContent it attaches a dismiss handler tied to the fragment's view
 * model, binds the title and message, then shows either the loading state or the message.
 */
package app.di;

public final class LoadingObserver implements androidx.lifecycle.Observer {
    public final BaseViewModelFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BaseViewModelFragment baseViewModelFragment = this.fragment;
        common.Event event = (common.Event) obj;
        checks.Preconditions.checkNotNullParameter(baseViewModelFragment, "this$0");
        // getContentIfNotHandled returns null once the event has been consumed, so an event
        // delivered again, for instance to a new observer, is ignored.
        DialogContent dialogContent = (DialogContent) event.getContentIfNotHandled();
        if (dialogContent != null) {
            loading.LoadingDialog loadingDialog = baseViewModelFragment.dialogHelper;
            // dialogHelper must be set before events arrive; if it is still null, the
            // uninitialized-property check throws.
            if (loadingDialog == null) {
                checks.Preconditions.throwUninitializedProperty("loadingDialog");
                throw null;
            }
            loadingDialog.dismissAction = new DismissRequestHandler(baseViewModelFragment.getViewModel());
            loading.LoadingDialog loadingDialog2 = baseViewModelFragment.dialogHelper;
            if (loadingDialog2 == null) {
                checks.Preconditions.throwUninitializedProperty("loadingDialog");
                throw null;
            }
            loadingDialog2.bind(dialogContent.titleResId, dialogContent.message);
            // GenericLoaderEvent content shows the loading state, and any other DialogContent
            // shows the bound message.
            if (dialogContent instanceof GenericLoaderEvent) {
                loading.LoadingDialog loadingDialog3 = baseViewModelFragment.dialogHelper;
                if (loadingDialog3 != null) {
                    loadingDialog3.showLoading();
                    return;
                } else {
                    checks.Preconditions.throwUninitializedProperty("loadingDialog");
                    throw null;
                }
            }
            loading.LoadingDialog loadingDialog4 = baseViewModelFragment.dialogHelper;
            if (loadingDialog4 != null) {
                loadingDialog4.showMessage();
            } else {
                checks.Preconditions.throwUninitializedProperty("loadingDialog");
                throw null;
            }
        }
    }

    public LoadingObserver(BaseViewModelFragment baseViewModelFragment) {
        this.fragment = baseViewModelFragment;
    }
}
