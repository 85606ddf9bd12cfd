/*
 * Supplier for the BookingDetailsViewModel held in the given ViewModelStore, created through
 * viewModelFactory only if the store has none.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import booking.details.BookingDetailsViewModel
import kotlin.jvm.internal.Lambda

class SecondViewModelLazy(
    val viewModelStore: ViewModelStore,
    val viewModelFactory: ViewModelFactory<BookingDetailsViewModel>
) : Lambda<BookingDetailsViewModel>(0), () -> BookingDetailsViewModel {

    override fun invoke() =
        ViewModelProvider(viewModelStore,
            viewModelFactory).get(BookingDetailsViewModel::class.java)

}
