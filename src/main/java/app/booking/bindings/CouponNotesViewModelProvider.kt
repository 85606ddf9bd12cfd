/*
 * Supplies an OfferViewModelImpl from the given store, which the factory creates only when the
 * store lacks one.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.offer.OfferViewModelImpl

internal class CouponNotesViewModelProvider(
    val store: ViewModelStore,
    val factory: ViewModelFactory<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    /**
     * Repeated calls on the same store return the same instance, keyed by class.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(store, factory).get(OfferViewModelImpl::class.java)
}
