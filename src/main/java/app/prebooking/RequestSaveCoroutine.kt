/*
 * Saves the trip through the repository and turns the result into view-model calls. On success it
 * refreshes the vehicle type and pickup. On every failure it clears the booking and then posts an
 * Event carrying the matching error, some with a view-model callback to run once the dialog is
 * shown.
 */
package app.prebooking

import app.di.BookingCountValidationError
import app.di.BookingDateValidationError
import app.di.DuplicatedPrebookErrorEvent
import app.di.GenericPrebookingUpdateDialogErrorEvent
import app.di.NoCoverageDispatchError
import app.event.Event
import ui.SaveResult

suspend fun requestSaveCoroutine(viewModel: EditPrebookingViewModel) {
    // Any result not matched by a branch, including a new SaveResult subtype, falls through to the
    // generic update error.
    when (viewModel.tripRepository.save()) {
        is SaveResult.Success -> {
            viewModel.onVehicleTypeChanged()
            viewModel.onPickupSelected()
        }
        is SaveResult.BookingCountError -> {
            viewModel.onBookingCleared()
            viewModel.errorEvent.postValue(Event(
                BookingCountValidationError(viewModel::onBookingValidationErrorDialogShown)
            ))
        }
        is SaveResult.DateError -> {
            viewModel.onBookingCleared()
            viewModel.errorEvent.postValue(Event(
                BookingDateValidationError(viewModel::onBookingValidationErrorDialogShown)
            ))
        }
        is SaveResult.NoCoverage -> {
            viewModel.onBookingCleared()
            viewModel.errorEvent.postValue(Event(
                NoCoverageDispatchError(viewModel::trackNoCoverageErrorShown)
            ))
        }
        is SaveResult.Duplicate -> {
            // The duplicate error is posted as a single object and carries no callback, unlike the
            // other errors.
            viewModel.onBookingCleared()
            viewModel.errorEvent.postValue(Event(
                DuplicatedPrebookErrorEvent
            ))
        }
        else -> {
            viewModel.onBookingCleared()
            viewModel.errorEvent.postValue(Event(
                GenericPrebookingUpdateDialogErrorEvent()
            ))
        }
    }
}
