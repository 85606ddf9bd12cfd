package app.driverdetails

import app.common.getString
import app.tipstate.TipState
import booking.BookingDraft
import booking.BookingStatus
import com.lehweride2.passengerapp.R

/** The driver's name as the driver details title shows it. */
class DriverNameMapper(private val viewModel: DriverDetailsViewModel) : (BookingDraft) -> String {
    override fun invoke(booking: BookingDraft): String = viewModel.formatDriverName(booking.driver).orEmpty()
}

/** The lines beside the driver: their vehicle and where the ride stands. */
class TipStateMapper(private val viewModel: DriverDetailsViewModel) : (BookingDraft) -> TipState {
    override fun invoke(booking: BookingDraft): TipState = TipState(
        title = booking.driver?.vehicleDescription,
        subtitle = when (booking.status) {
            BookingStatus.DRIVER_ARRIVED -> viewModel.getString(R.string.driverdetail_status_arrived)
            BookingStatus.IN_PROGRESS -> viewModel.getString(R.string.driverdetail_status_onBoard)
            else -> viewModel.getString(R.string.driverdetail_status_onTheWay)
        },
    )
}
