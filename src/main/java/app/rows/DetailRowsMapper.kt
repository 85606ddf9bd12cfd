package app.rows

import app.details.DetailRow
import app.driverdetails.DriverDetailsViewModel
import app.driverdetails.RequestCallFunction
import app.driverdetails.RequestCancellationFunction
import app.common.getString
import booking.BookingDraft
import com.lehweride2.passengerapp.R

/**
 * The driver details' options for a ride: calling (the driver or support) and cancelling. [kind]
 * is the list built; the driver details build one (1).
 */
class DetailRowsMapper(private val viewModel: DriverDetailsViewModel, private val kind: Int) : (BookingDraft) -> List<DetailRow> {
    override fun invoke(booking: BookingDraft): List<DetailRow> = listOf(
        DetailRow(title = viewModel.getString(R.string.driverdetail_button_call), onClick = RequestCallFunction(viewModel)),
        DetailRow(title = viewModel.getString(R.string.driverdetail_button_cancel), onClick = RequestCancellationFunction(viewModel)),
    )
}
