package flightinfo

import android.content.Context
import app.format.TimeFormatter
import flight.FlightDetails
import flight.FlightInfo

/** [info] as one line: the flight number and airline, then its arrival as [formatter] writes it. */
fun createFlightDetails(context: Context, info: FlightInfo, formatter: TimeFormatter, onClick: () -> Unit): FlightDetails =
    FlightDetails(
        text = listOfNotNull(info.flightNumber, info.airlineName, info.arrivalTime?.let(formatter::format)).joinToString(" · "),
        onClick = onClick,
    )
