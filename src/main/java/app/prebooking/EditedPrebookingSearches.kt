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
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.R
import errors.AppError
import history.HistoryActivity
import pn.BookingAddressUpdater
import result.PaymentOutcome
import ui.prebook.PrebookingViewModel

// The pre-booking edit's address searches (on the history host, or on the booking host): the address picked is set on the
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

/** The edit's store: its place on the back stack (the history's, or the booking host's above the confirmation), so that its searches reach it. */
fun Fragment.editStore(): ViewModelStore? = when (activity) {
    is HistoryActivity -> findNavController().getBackStackEntry(R.id.nav_graph_history_history_edit_prebooking).viewModelStore
    is BookingActivity -> findNavController().getBackStackEntry(com.lehweride2.passengerapp.booking.R.id.nav_graph_booking_edit_pre_booking_confirmation).viewModelStore
    else -> null
}

/** The pre-booking edit that this search sets an address of, if one is open. */
fun Fragment.editedPrebooking(): PrebookingViewModel? = runCatching {
    editStore()?.let { ViewModelProvider(it, ExistingOnly).get(PrebookingViewModel::class.java) }
}.getOrNull()

private object ExistingOnly : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = throw IllegalStateException("no pre-booking edit is open")
}
