/*
 * Turns what a BaseViewModel posts into things the passenger sees: dialog events become
 * EventDialog dialogs and feedback messages become short toasts. Both bind functions observe the
 * view model's LiveData with the given lifecycle owner, so delivery pauses while the owner is
 * stopped and resumes with the latest value once it starts again. The Event wrapper's
 * getContentIfNotHandled keeps a redelivered value from showing twice. eventDialog maps each kind
 * of AppDialogEvent onto EventDialog's parameters, using the OK string when an event names no
 * primary button.
 */
package binding

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.di.AbstractDialogEvent
import app.di.ActionDialogEvent
import app.di.AlertDialogEvent
import app.di.AppDialogEvent
import app.di.BooleanCallbackAdapter
import app.di.CancelInvoker
import app.di.DialogContent
import app.di.DialogEvent
import app.di.DismissActionAdapter
import app.di.DismissInvoker
import app.di.NegativeActionAdapter
import app.di.NegativeActionInvoker
import app.di.OnCancelAdapter
import app.di.PrimaryActionAdapter
import app.di.ShownInvoker
import app.di.confirmAction
import app.di.dismissAction
import app.di.messageString
import app.di.onShownCallback
import app.di.positiveAction
import app.di.titleString
import base.BaseViewModel
import android.widget.Toast
import com.lehweride2.passengerapp.R
import dialogs.EventDialog

object ViewModelBinder {

    /**
     * Shows each dialog event [viewModel] posts as a dialog on [context], while [lifecycleOwner]
     * is started; each event is shown once. Nothing is shown when [context] is null.
     */
    fun bindViewModel(viewModel: BaseViewModel, context: Context?, lifecycleOwner: LifecycleOwner) {
        // Observing with the lifecycle owner removes the observer when the owner is destroyed, so
        // a screen that binds again for a new view does not keep observers from its earlier one.
        viewModel.events.observe(lifecycleOwner) { event ->
            if (context == null) return@observe
            // The null check comes before the content is taken, so the event stays unhandled and a
            // later observer with a context can still show it. When EventDialog builds no dialog,
            // the event is consumed and nothing shows.
            event.getContentIfNotHandled()?.let { eventDialog(context, it).dialog?.show() }
        }
    }

    /**
     * Shows each feedback message [viewModel] posts as a short toast on [context], while
     * [lifecycleOwner] is started; each is shown once. Nothing is shown when [context] is null.
     */
    fun bindBottomSheetViewModel(viewModel: BaseViewModel, context: Context?, lifecycleOwner: LifecycleOwner) {
        // bindViewModel does not observe feedbackEvent, so a screen that wants both dialogs and
        // toasts makes both calls.
        viewModel.feedbackEvent.observe(lifecycleOwner) { event ->
            if (context == null) return@observe
            // A literal message wins over a string resource; with neither, the event is still
            // consumed and no toast appears.
            event.getContentIfNotHandled()?.let { feedback ->
                val text = feedback.message ?: feedback.messageRes?.let { context.getString(it) } ?: return@let
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Branches are tried in order, so an event matching more than one type takes the first. For
     * example, a DialogEvent with no primaryActionRes gets R.string.dialog_button_ok as its
     * button, and its confirm runs confirmAction and then onDismiss. Its title prefers titleString
     * over title.
     */
    private fun eventDialog(context: Context, event: AppDialogEvent): EventDialog = when (event) {
        is DialogEvent -> EventDialog(
            context = context,
            title = event.titleString ?: event.title,
            titleRes = event.titleRes,
            descriptionRes = event.messageRes,
            description = event.messageString ?: event.message,
            button = event.primaryActionRes ?: R.string.dialog_button_ok,
            buttonAction = { event.positiveAction?.invoke() },
            confirmAction = {
                event.confirmAction?.invoke()
                event.onDismiss?.invoke()
            },
            cancelable = event.cancelable,
            onShownCallback = { event.onShownCallback?.invoke() },
            cancelationAction = { event.onCancel?.invoke() },
            secondaryButton = event.secondaryActionRes,
            secondaryAction = { event.cancelAction?.invoke() },
            iconRes = event.iconRes
        )
        is AbstractDialogEvent -> EventDialog(
            context = context,
            descriptionRes = event.description,
            button = event.positiveButton ?: R.string.dialog_button_ok,
            buttonAction = DismissActionAdapter(event),
            confirmAction = PrimaryActionAdapter(event),
            cancelationAction = OnCancelAdapter(event),
            secondaryButton = event.secondaryButton,
            secondaryAction = NegativeActionAdapter(event),
            checkBoxRes = event.extraRes,
            checkedAction = BooleanCallbackAdapter(event)
        )
        is ActionDialogEvent -> EventDialog(
            context = context,
            title = event.titleString,
            titleRes = event.titleRes,
            descriptionRes = event.messageRes,
            description = event.messageString,
            button = event.primaryActionRes ?: R.string.dialog_button_ok,
            buttonAction = { event.positiveAction?.invoke() },
            confirmAction = { event.confirmAction?.invoke() },
            cancelable = event.isCancelable,
            onShownCallback = { event.onShownCallback?.invoke() },
            cancelationAction = { event.dismissAction?.invoke() },
            secondaryButton = event.secondaryActionRes,
            secondaryAction = { event.getCancelAction()?.invoke() },
            iconRes = event.icon
        )
        is AlertDialogEvent -> EventDialog(
            context = context,
            titleRes = event.titleRes,
            descriptionRes = event.descriptionRes,
            button = event.positiveRes ?: R.string.dialog_button_ok,
            buttonAction = { event.positiveAction?.invoke() },
            confirmAction = { event.onDismiss?.invoke() },
            cancelationAction = { event.onCancel?.invoke() },
            secondaryButton = event.negativeRes
        )
        is DialogContent -> EventDialog(
            context = context,
            title = event.titleString,
            titleRes = event.title ?: event.titleResId,
            descriptionRes = event.description,
            description = event.message,
            button = event.positiveActionRes ?: R.string.dialog_button_ok,
            buttonAction = { event.positiveAction?.invoke() },
            confirmAction = DismissInvoker(event),
            onShownCallback = ShownInvoker(event),
            cancelationAction = CancelInvoker(event),
            secondaryButton = event.negativeActionRes,
            secondaryAction = NegativeActionInvoker(event)
        )
    }
}
