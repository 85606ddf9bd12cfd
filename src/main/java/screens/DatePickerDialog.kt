package screens

import androidx.compose.runtime.Composable
import app.booking.ui2.BookingScreen
import booking.date.DateViewModel

/**
 * The booking's date sheet (app.booking.ui2.BookingScreen): its title and subtitle (the view model's
 * time and date label slots), the date and the time rows (a tap opens the picker), the way back to
 * booking for now once the booking has a time, and the button that saves the picked time.
 */
@Composable
fun DatePickerDialog(screenViewModel: DateViewModel) = BookingScreen(screenViewModel)
