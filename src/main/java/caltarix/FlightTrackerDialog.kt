package caltarix

import invoice.InvoiceViewModel

/**
 * The flight form of the booking host (destination nav_graph_booking_flight_tracker), opened by the
 * navigator's goToSetFlightInfo.
 */
class FlightTrackerDialog : CaltaRixDialog<InvoiceViewModel>(InvoiceViewModel::class.java)
