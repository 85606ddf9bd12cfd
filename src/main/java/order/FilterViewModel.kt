package order

import addressselection.BookingAddressResolver
import android.app.Application
import app.format.TimeFormatter
import base.BaseViewModel
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.result.EmptyResult
import fare.FareRepository
import fleet.FleetRepository
import pricing.FareFormatter
import tracking.EventDispatcher

/**
 * The confirmation of a pre-booking just placed, as di.ReportModule makes it: edit it, add it to the
 * calendar, close the confirmation. No screen shows it: the booking host's confirmation is the
 * pre-booking edit (ui.prebook.PrebookingViewModel with app.prebooking.PrebookingConfirmationNavigator).
 */
@Suppress("UNUSED_PARAMETER")
class FilterViewModel(
    application: Application,
    leadProvidedFormatter: TimeFormatter,
    pickupDatePickerTimeFormatter: TimeFormatter,
    amountFormatter: FareFormatter,
    addressResolver: BookingAddressResolver,
    onEditPrebooking: () -> Unit,
    onAddToCalendar: (DomainEvent) -> EmptyResult,
    onDismiss: suspend () -> Unit,
    fleets: FleetRepository,
    fares: FareRepository,
    dispatcher: EventDispatcher,
) : BaseViewModel(application)
