package app.prebooking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import booking.BookingDraft
import bookingresult.BookingResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import errors.AppError
import history.HistoryActivity
import pn.BookingAddressUpdater
import result.PaymentOutcome
import ui.prebook.PrebookingViewModel

// The pre-booking edit's address searches on the history host: the address picked is set on the
// edited booking, the edit reads it again, and the search closes.

/** Sets the pickup or the destination of the booking [repository] edits. */
class EditedAddressUpdater(private val repository: EditedPrebookingRepository) : BookingAddressUpdater {
    override suspend fun updateAddress(type: AddressFieldType?, address: DomainAddress): PaymentOutcome {
        val draft: BookingDraft = (repository.getCurrentBooking() as? BookingResult.PlacedBooking)?.data
            ?: return PaymentOutcome.OutcomeFailure(AppError("No pre-booking is edited"))
        return repository.updateBooking(
            when (type) {
                AddressFieldType.Pickup -> draft.copy(pickup = address)
                AddressFieldType.DropOff -> draft.copy(destination = address)
                null -> draft
            }
        )
    }
}

/** The edit's store on the history: its place on the back stack, so that its searches reach it. */
fun Fragment.historyEditStore(): ViewModelStore? =
    if (activity is HistoryActivity) findNavController().getBackStackEntry(R.id.nav_graph_history_history_edit_prebooking).viewModelStore
    else null

/** The pre-booking edit that this search (on the history) sets an address of, if one is open. */
fun Fragment.editedPrebooking(): PrebookingViewModel? = runCatching {
    historyEditStore()?.let { ViewModelProvider(it, ExistingOnly).get(PrebookingViewModel::class.java) }
}.getOrNull()

private object ExistingOnly : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = throw IllegalStateException("no pre-booking edit is open")
}
