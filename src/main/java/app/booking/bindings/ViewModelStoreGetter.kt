package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

// Returns the store's existing view model for the default key, creating it with the factory if absent.
class ViewModelStoreGetter(
    private val vmStore: ViewModelStore,
    private val factory: ViewModelFactory<PairingFinalizationViewModelImpl>,
) : () -> PairingFinalizationViewModelImpl {
    override fun invoke(): PairingFinalizationViewModelImpl {
        // A new provider on each call does not create a new instance; the store keeps it between
        // calls.
        return ViewModelProvider(vmStore, factory).get(PairingFinalizationViewModelImpl::class.java)
    }
}
