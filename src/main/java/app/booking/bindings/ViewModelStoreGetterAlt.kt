/*
 * Gives a function that fetches the pairing finalization view model from the supplied store, so
 * repeated calls share one instance while the store lives.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

class ViewModelStoreGetterAlt(
    private val vmStore: ViewModelStore,
    private val factory: ViewModelFactory<PairingFinalizationViewModelImpl>,
) : () -> PairingFinalizationViewModelImpl {
    override fun invoke(): PairingFinalizationViewModelImpl {
        // ViewModelProvider keys the instance by class, so the factory runs only when the store
        // holds none yet.
        return ViewModelProvider(vmStore, factory).get(PairingFinalizationViewModelImpl::class.java)
    }
}
