/*
 * Turns a booking draft into the display models of a booking summary. createBookingSummary builds
 * each section only from the draft part it needs and leaves that section null when the part is
 * missing, using the passed formatters and the Context's string resources. Its flight section
 * comes from createFlightInfo, which can also be called on its own with a removal callback.
 */
package app.ui.bookingitems

import android.content.Context
import app.format.TimeFormatter
import app.payment.getDescription
import addressdetails.AddressDetails
import arrays.nonNullItems
import booking.BookingDraft
import bookingsummary.BookingSummary
import bookingsummary.FlightDetails
import cell.CellModel
import common.fareDescription
import com.lehweride2.passengerapp.R
import fare.FareFormatter
import flight.FlightInfo

fun createBookingSummary(
    context: Context,
    bookingDraft: BookingDraft,
    dateFormatter: TimeFormatter,
    timeFormatter: TimeFormatter,
    fareFormatter: FareFormatter
): BookingSummary {

    val pickupAddress = bookingDraft.pickupAddress?.description
    val dropoffAddress = bookingDraft.dropoffAddress?.description

    // Date and time are both derived from pickupTime, so with no pickup time both stay null.
    val addressDate: String? = bookingDraft.pickupTime?.let {
        dateFormatter.format(it)
    }

    val addressTime: String? = bookingDraft.pickupTime?.let {
        timeFormatter.format(it)
    }

    // A null stop list counts as empty, and stops with a null or empty description are dropped
    // while the rest keep their order.
    val stops = (bookingDraft.stops ?: emptyList()).mapNotNull { it.description }
        .filter { it.isNotEmpty() }

    // Stops alone do not create this block: with no pickup, dropoff or date it is null even when
    // stops has entries.
    val addressDetails: AddressDetails? = if (pickupAddress != null || dropoffAddress != null || addressDate != null) AddressDetails(
        pickupTime = addressTime,
        pickupDate = addressDate,
        pickupLocation = pickupAddress,
        dropoffLocation = dropoffAddress,
        stops = stops
    ) else null

    val flightDetails: FlightDetails? = bookingDraft.flightInfo?.let {
        // Passing null leaves the flight block of a summary without a remove action.
        createFlightInfo(context, it, timeFormatter, null)
    }

    val paymentMethod: CellModel? = bookingDraft.paymentMethod?.let {
        CellModel(
            title = context.getString(R.string.generic_header_payment_method),
            titleCaption = it.getDescription(context, true)
        )
    }

    val vehicleDetails = bookingDraft.vehicle?.let {
        CellModel(
            title = context.getString(R.string.generic_header_vehicle_type),
            titleCaption = it.vehicleType
        )
    }

    val fareDetails = bookingDraft.fareQuote?.let {
        val fareSummary = fareFormatter.format(it)
        val fareString = fareSummary.total
        val descriptionString = fareDescription(context, it)
        // The first charge type shows no footnote
        val privateAirportFeeDescription = when (it.chargeTypeCode.ordinal) {
            0 -> null
            else -> {
                // For other charge types the footnote starts with the base text. Without pricing
                // it is just that text; otherwise one extra paragraph may follow after a blank
                // line.
                bookingDraft.pricing?.let {
                    val sb = StringBuilder(context.getString(R.string.fare_footnote_description))
                    // A fee counts only when it is present and greater than zero, so null or 0 is
                    // treated as no fee.
                    val cancellationFees = it.cancellationFees?.let { fee -> fee.toDouble() > 0.0 } ?: false
                    val noShowFee = it.noShowFee?.let { fee -> fee.toDouble() > 0.0 } ?: false

                    // Example: a cancellation fee of 0 and a no-show fee of 2.5 select the
                    // no-show-only paragraph, while two zero fees append nothing.
                    when {
                        cancellationFees && noShowFee -> {
                            sb.append("\n\n${context.getString(R.string.fare_footnote_description_noshow_cancellationfee)}")
                        }
                        cancellationFees -> {
                            sb.append("\n\n${context.getString(R.string.fare_footnote_description_cancellationfeeonly)}")
                        }
                        noShowFee -> {
                            sb.append("\n\n${context.getString(R.string.fare_footnote_description_noshowfeeonly)}")
                        }
                    }

                    sb.toString()
                } ?: context.getString(R.string.fare_footnote_description)
            }
        }
        // The title is "total - description", or just the total when the description is null.
        CellModel(
            title = descriptionString?.let { "$fareString - $descriptionString" } ?: fareString,
            titleCaption = privateAirportFeeDescription
        )
    }

    return BookingSummary(
        addressDetails = addressDetails,
        flightDetails = flightDetails,
        paymentMethod = paymentMethod,
        vehicleDetails = vehicleDetails,
        fareDetails = fareDetails
    )
}

fun createFlightInfo(
    context: Context,
    flightInfo: FlightInfo,
    timeFormatter: TimeFormatter,
    removeFlightClick: (() -> Unit)?
): FlightDetails {

    // Missing parts are skipped before joining, so a flight number with no airline gives just that
    // number. With both null the field is null rather than an empty string.
    val flightAndAirline = if (flightInfo.flightNumber != null || flightInfo.airlineName != null) nonNullItems(
        flightInfo.flightNumber,
        flightInfo.airlineName
    ).joinToString(" - ") else null

    val arrivalTime = flightInfo.arrivalTime?.let {
        context.getString(R.string.flight_details_arrival_time_format, timeFormatter.format(it))
    }

    val terminal = flightInfo.terminal?.let {
        context.getString(R.string.flight_details_terminal_format, it)
    }

    return FlightDetails(
        flightAndAirline = flightAndAirline,
        arrivalTime = arrivalTime,
        terminal = terminal,
        onRemoveFlightClick = removeFlightClick
    )
}
