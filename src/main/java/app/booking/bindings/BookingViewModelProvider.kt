/*
 * Returns the DeliveryOrderViewModelImpl held in a ViewModelStore under a class-based key, reusing
 * a matching instance and otherwise creating one with the factory and storing it.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import booking.delivery.DeliveryOrderViewModelImpl

public class BookingViewModelProvider(
  private val store: ViewModelStore,
  private val factory: ViewModelFactory<DeliveryOrderViewModelImpl>,
) : () -> DeliveryOrderViewModelImpl {
  override fun invoke(): DeliveryOrderViewModelImpl {
    // Yields
    // androidx.lifecycle.ViewModelProvider.DefaultKey:booking.delivery.DeliveryOrderViewModelImpl;
    // local or anonymous classes have no canonical name and throw.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
        (DeliveryOrderViewModelImpl::class.java.canonicalName ?: throw IllegalArgumentException(
      "Local and anonymous classes can not be ViewModels"))
    // Reuse the view model stored under this key, or create and store a new one.
    val localViewModel = store.a.get(key)
    // isInstance(null) is false, so an absent entry takes the create branch.
    if (DeliveryOrderViewModelImpl::class.java.isInstance(localViewModel)) {
      (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(localViewModel!!)
      return localViewModel as DeliveryOrderViewModelImpl
    } else {
      val newViewModel = factory.create(DeliveryOrderViewModelImpl::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
      // If put returns a non-null earlier value for this key, onCleared is called on it.
      store.a.put(key, newViewModel)?.onCleared()
      return newViewModel
    }
  }
}
