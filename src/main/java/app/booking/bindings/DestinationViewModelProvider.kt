/*
 * Supplies DestinationViewModel for one ViewModelStore. Invoke reuses the instance stored under
 * the class's default key; otherwise it creates one through the factory and stores it.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import bw.o_2
import destination.DestinationViewModel
import app.di.ViewModelFactory

// Returns the view model kept in the store under its default key, creating and storing one when absent.
public class DestinationViewModelProvider(
  public val viewModelStore: ViewModelStore,
  public val factory: ViewModelFactory<DestinationViewModel>,
) : o_2(0), Function0<DestinationViewModel> {
  public override operator fun invoke(): DestinationViewModel {
    val modelType = DestinationViewModel::class.java
    val modelCanonicalName = DestinationViewModel::class.java.canonicalName
    if (modelCanonicalName == null) {
        throw(IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
    }
    // For destination.DestinationViewModel this yields
    // androidx.lifecycle.ViewModelProvider.DefaultKey:destination.DestinationViewModel, so every
    // invoke on the same store reads and writes that one slot.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelCanonicalName
    val existingModel = viewModelStore.a.get(key)
    if (modelType.isInstance(existingModel)) {
        (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existingModel)
        return existingModel as DestinationViewModel
    }
    val viewModel = factory.create(DestinationViewModel::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
    // Creation is reached only when the stored entry was absent or of another type. put returns
    // that entry, and it is cleared so it is not left behind.
    val previousViewModel = viewModelStore.a.put(key, viewModel)
    previousViewModel?.onCleared()
    return viewModel
  }
}
