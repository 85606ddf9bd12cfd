/*
 * Supplier that fetches the OfferViewModelImpl held in a ViewModelStore and builds it with the
 * given factory only when the store has none yet.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.offer.OfferViewModelImpl
import kotlin.jvm.internal.Lambda

class OfferViewModelLazy(
    val viewModelStore: ViewModelStore,
    val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : Lambda<OfferViewModelImpl>(0), () -> OfferViewModelImpl {

    /**
     * A new ViewModelProvider is made on each call, but get returns the instance already stored
     * for this class, so repeated calls give the same view model until the store is cleared.
     */
    override fun invoke() =
        ViewModelProvider(viewModelStore,
            viewModelFactory).get(OfferViewModelImpl::class.java)

}
