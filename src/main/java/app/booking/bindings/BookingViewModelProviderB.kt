/*
 * Lazily supplies the OfferViewModelImpl kept in a ViewModelStore, reusing a stored instance of
 * that type and otherwise asking the factory for a new one and storing it. Because the new
 * instance is written back under the same key, a later invoke on that store returns it. Only the
 * given store and factory are read.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import kotlin.jvm.internal.Lambda
import app.offer.OfferViewModelImpl

class BookingViewModelProviderB(
    @JvmField val store: ViewModelStore,
    @JvmField val factory: ViewModelFactory<OfferViewModelImpl>
) : Lambda<OfferViewModelImpl>(0), () -> OfferViewModelImpl {

    // Same lookup as ViewModelProvider.get under the default key
    override fun invoke(): OfferViewModelImpl {
        val store = this.store
        val canonicalName = OfferViewModelImpl::class.java.canonicalName
        if (canonicalName != null) {
            // With OfferViewModelImpl in app.offer this yields
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.offer.OfferViewModelImpl",
            // matching the default ViewModelProvider key.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            val existing = store.get(key)
            if (OfferViewModelImpl::class.java.isInstance(existing)) {
                val offerViewModel = existing as OfferViewModelImpl
                val viewModelFactory: Any = this.factory
                // onRequery runs only on the cached path and only if the factory implements
                // OnRequeryFactory.
                if (viewModelFactory is ViewModelProvider.OnRequeryFactory) {
                    viewModelFactory.onRequery(offerViewModel)
                }
                return offerViewModel
            }
            val viewModelFactory: Any = this.factory
            // VIEW_MODEL_KEY carries the storage key into the creation extras, so the factory sees
            // the key the instance will be filed under.
            val viewModel = this.factory.create(OfferViewModelImpl::class.java, androidx.lifecycle.viewmodel.MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
            store.put(key, viewModel)
            return viewModel
        }
        // Thrown only when canonicalName is null, as it is for local and anonymous classes.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
}
