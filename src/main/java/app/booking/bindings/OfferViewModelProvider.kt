/*
 * Supplies a DestinationViewModel from the given store, which the factory creates only when the
 * store lacks one.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import destination.DestinationViewModel

internal class OfferViewModelProvider(
    val store: ViewModelStore,
    val factory: ViewModelFactory<DestinationViewModel>
) : () -> DestinationViewModel {
    /**
     * Each call wraps the store in a new ViewModelProvider, but the same store still returns one
     * instance per class.
     */
    override fun invoke(): DestinationViewModel =
        ViewModelProvider(store, factory).get(DestinationViewModel::class.java)
}
