/*
 * Returns the OfferViewModelImpl held in a ViewModelStore under a class-based key, reusing a
 * matching instance and otherwise creating one with the factory and storing it.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.offer.OfferViewModelImpl

public class ScreenViewModelProvider(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<OfferViewModelImpl>,
) : () -> OfferViewModelImpl {
  override fun invoke(): OfferViewModelImpl {
    // Yields androidx.lifecycle.ViewModelProvider.DefaultKey:app.offer.OfferViewModelImpl; local
    // or anonymous classes have no canonical name and throw.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
        (OfferViewModelImpl::class.java.canonicalName ?: throw IllegalArgumentException(
      "Local and anonymous classes can not be ViewModels"))
    // Reuse the view model stored under this key, or create and store a new one.
    val localViewModel = store.a.get(key)
    // isInstance(null) is false, so an absent entry takes the create branch.
    if (OfferViewModelImpl::class.java.isInstance(localViewModel)) {
      (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(localViewModel!!)
      return localViewModel as OfferViewModelImpl
    } else {
      val newViewModel = factory.create(OfferViewModelImpl::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
      // If put returns a non-null earlier value for this key, onCleared is called on it.
      store.a.put(key, newViewModel)?.onCleared()
      return newViewModel
    }
  }
}
