/*
 * Supplies PairingFinalizationViewModelImpl from one ViewModelStore, keyed by the class's
 * canonical name. Repeated invokes on that store therefore return one shared instance until its
 * entry is replaced.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import bw.o_2
import app.di.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

// Returns the view model kept in the store under its default key, creating and storing one when absent.
public class PairingFinalizationViewModelProvider(
  public val viewModelStore: ViewModelStore,
  public val factory: ViewModelFactory<PairingFinalizationViewModelImpl>,
) : o_2(0), Function0<PairingFinalizationViewModelImpl> {
  public override operator fun invoke(): PairingFinalizationViewModelImpl {
    val modelType = PairingFinalizationViewModelImpl::class.java
    val modelCanonicalName = PairingFinalizationViewModelImpl::class.java.canonicalName
    // Local and anonymous classes have no canonical name, so no default key could be built, and
    // the call fails before touching the store.
    if (modelCanonicalName == null) {
        throw(IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
    }
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelCanonicalName
    val existingModel = viewModelStore.a.get(key)
    if (modelType.isInstance(existingModel)) {
        (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existingModel)
        return existingModel as PairingFinalizationViewModelImpl
    }
    // The key also travels to the factory under VIEW_MODEL_KEY in the creation extras.
    val viewModel = factory.create(PairingFinalizationViewModelImpl::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
    val previousViewModel = viewModelStore.a.put(key, viewModel)
    // Anything the put displaced, either null or an entry of another type, gets onCleared before
    // the new instance is returned.
    previousViewModel?.onCleared()
    return viewModel
  }
}
