/*
 * Singleton error dialog with fixed title and message; it carries no callbacks.
 */
package app.di

import com.lehweride2.passengerapp.R

object CancellationErrorEvent : DialogEvent(
    titleRes = R.string.cancellation_error_title,
    messageRes = R.string.cancellation_error_description
)
