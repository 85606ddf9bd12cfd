/*
 * Composable that opens the passenger app theme with no content inside.
 */
package app.booking.ui

import androidx.compose.runtime.Composable
import app.theme.PassengerAppTheme

@Composable
fun OfferPreview() {
    PassengerAppTheme {
    }
}
