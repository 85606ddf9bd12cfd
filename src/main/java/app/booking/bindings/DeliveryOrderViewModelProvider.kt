/*
 * Supplies DeliveryOrderViewModelImpl from one ViewModelStore. Invoke checks the slot named by the
 * class's default key and reuses a matching instance; otherwise it builds one with the factory and
 * stores it there.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import bw.o_2
import booking.delivery.DeliveryOrderViewModelImpl
import app.di.ViewModelFactory

// Returns the view model kept in the store under its default key, creating and storing one when absent.
public class DeliveryOrderViewModelProvider(
  public val viewModelStore: ViewModelStore,
  public val factory: ViewModelFactory<DeliveryOrderViewModelImpl>,
) : o_2(0), Function0<DeliveryOrderViewModelImpl> {
  public override operator fun invoke(): DeliveryOrderViewModelImpl {
    val modelType = DeliveryOrderViewModelImpl::class.java
    val modelCanonicalName = DeliveryOrderViewModelImpl::class.java.canonicalName
    if (modelCanonicalName == null) {
        throw(IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
    }
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelCanonicalName
    val existingModel = viewModelStore.a.get(key)
    // isInstance is false for null, so an empty slot and an entry of another type both fall
    // through to creation.
    if (modelType.isInstance(existingModel)) {
        (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existingModel)
        return existingModel as DeliveryOrderViewModelImpl
    }
    val viewModel = factory.create(DeliveryOrderViewModelImpl::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
    val previousViewModel = viewModelStore.a.put(key, viewModel)
    // put returns the replaced entry, which at this point is null or a non-matching object, and
    // that object is cleared.
    previousViewModel?.onCleared()
    return viewModel
  }
}
