package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import bw.o_2
import app.di.ViewModelFactory
import payment.PaymentMethodsStore

// Returns the view model kept in the store under its default key, creating and storing one when absent.
public class PaymentMethodsStoreProvider(
  public val viewModelStore: ViewModelStore,
  public val factory: ViewModelFactory<PaymentMethodsStore>,
) : o_2(0), Function0<PaymentMethodsStore> {
  public override operator fun invoke(): PaymentMethodsStore {
    val modelType = PaymentMethodsStore::class.java
    val modelCanonicalName = PaymentMethodsStore::class.java.canonicalName
    if (modelCanonicalName == null) {
        throw(IllegalArgumentException("Local and anonymous classes can not be ViewModels"))
    }
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelCanonicalName
    val existingModel = viewModelStore.a.get(key)
    // A stored value of another type under this key is treated as absent.
    if (modelType.isInstance(existingModel)) {
        (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(existingModel)
        return existingModel as PaymentMethodsStore
    }
    // The factory also receives the default key, through the creation extras.
    val viewModel = factory.create(PaymentMethodsStore::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
    // A mismatched entry under the key gets onCleared before it is dropped.
    val previousViewModel = viewModelStore.a.put(key, viewModel)
    previousViewModel?.onCleared()
    return viewModel
  }
}
