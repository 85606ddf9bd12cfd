/*
 * Keeps one saved card and offers three actions on it as cells: edit, make default and delete.
 * Make default and delete run on the IO dispatcher and pass their outcome to report. report shows
 * an error dialog, or else calls onChanged and then onDismiss. Delete first posts a confirmation
 * event, and the card is deleted only when that event's callback runs.
 */
package payments

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.CardDeletionConfirmationEvent
import app.di.DeleteCardLoaderEvent
import app.di.GenericLoaderEvent
import app.payment.getDescription
import base.BaseViewModel
import cell.CellIcon
import cell.CellModel
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import common.Event
import core.DeviceUtils
import creditcard.CreditCardRepository
import dialog.buildErrorDialog
import domain.paymentmethod.PaymentMethodSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ToolbarState
import result.PaymentOutcome

/**
 * What can be done with a saved [card]: edit it ([onEdit]), make it the default ([defaultSetter]) or
 * delete it, once the passenger confirms. After a change the payment methods are told ([onChanged]).
 */
class CreditCardActionsViewModel(
    application: Application,
    val card: DomainCard,
    private val creditCardRepository: CreditCardRepository,
    private val defaultSetter: PaymentMethodSetter,
    private val onEdit: (String) -> Unit,
    private val onChanged: () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    /**
     * The title is the card's description, with its brand included.
     */
    val toolbarState = MutableLiveData(
        ToolbarState(
            title = getDescription(card, application, includeCardBrand = true),
            navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss),
        )
    )

    /**
     * The cells are built once, and the fragment draws them in this order: edit, make default,
     * delete. Edit only passes the card id to the caller.
     */
    val actions = MutableLiveData(
        listOf(
            CellModel(title = DeviceUtils.getString(this, R.string.credit_card_actions_edit), leadingIcon = CellIcon(R.drawable.ic_edit), onClick = { onEdit(card.id) }),
            CellModel(title = DeviceUtils.getString(this, R.string.credit_card_actions_make_default), leadingIcon = CellIcon(R.drawable.ic_check), onClick = ::makeDefault),
            CellModel(title = DeviceUtils.getString(this, R.string.credit_card_actions_delete), leadingIcon = CellIcon(R.drawable.ic_trash), onClick = ::askToDelete),
        )
    )

    override fun dismiss() = onDismiss()

    private fun makeDefault() {
        viewModelScope.launch(Dispatchers.IO) {
            report(defaultSetter.setCurrentSelectedPaymentMethod(card))
        }
    }

    /** Deleting asks first; only the dialog's confirmation deletes the card. */
    private fun askToDelete() {
        // The event carries ::delete as its callback, so nothing is deleted unless whoever handles
        // the event calls it.
        events.postValue(Event(CardDeletionConfirmationEvent(::delete)))
    }

    private fun delete() {
        loaderEvent.postValue(Event(DeleteCardLoaderEvent))
        viewModelScope.launch(Dispatchers.IO) {
            val outcome = creditCardRepository.deleteCard(card.id)
            loaderEvent.postValue(Event(GenericLoaderEvent))
            report(outcome)
        }
    }

    /**
     * Any outcome other than Error counts as success. Because this runs inside the IO coroutine,
     * onChanged and onDismiss run on that thread, with onChanged called before the screen is
     * dismissed.
     */
    private fun report(outcome: PaymentOutcome) {
        if (outcome is PaymentOutcome.Error) {
            // The error message may be null and is passed to buildErrorDialog as it is.
            messageEvent.postValue(Event(buildErrorDialog(outcome.error?.message, getApplication(), null, null)))
        } else {
            onChanged()
            onDismiss()
        }
    }
}
