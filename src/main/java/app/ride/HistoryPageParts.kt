package app.ride

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trip.AddressDetails

/*
 * The parts that the history's page screen (app.history.HistoryPageScreen) names in this package.
 */

/** [StopSummary] of [detail], laid out by [modifier]. */
@Composable
fun StopSummary(modifier: Modifier, detail: AddressDetails) = Box(modifier) { StopSummary(detail) }
