/*
 * Supplies a BookingDetailsViewModel from the given store, which the factory creates only when the
 * store lacks one.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import bookingdetails.BookingDetailsViewModel

internal class BookingDetailsViewModelProvider(
    val store: ViewModelStore,
    val factory: ViewModelFactory<BookingDetailsViewModel>
) : () -> BookingDetailsViewModel {
    /**
     * Repeated calls on the same store return the same instance, keyed by class.
     */
    override fun invoke(): BookingDetailsViewModel =
        ViewModelProvider(store, factory).get(BookingDetailsViewModel::class.java)
}
