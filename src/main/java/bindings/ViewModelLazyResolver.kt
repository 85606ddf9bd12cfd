/*
 * Resolution derives a key from the class's canonical name and looks it up with store.a.get. A
 * found PrebookingViewModel is shown to onRequery when the factory is also a v0_2.e_2, then
 * returned. Otherwise the factory builds a new instance, keyed when it is a v0_2.c_2, which is put
 * under the key, and any entry it displaces gets onCleared.
 */
package bindings

import app.di.ViewModelFactory
import ui.prebook.PrebookingViewModel
import java.util.Objects

/**
 * Returns the [PrebookingViewModel] kept in the store under its default key, creating it with
 * the factory and storing it when it is not there yet.
 */
class ViewModelLazyResolver(
    val store: androidx.lifecycle.w0_2,
    val factory: ViewModelFactory<PrebookingViewModel>,
) : bw.o_2(0), aw.a_2<PrebookingViewModel> {
    override fun invoke(): PrebookingViewModel {
        val viewModelStore = store
        val viewModelFactory = factory
        // canonicalName is null for local and anonymous classes, which is why that case is
        // rejected before any key is built.
        val canonicalName = PrebookingViewModel::class.java.canonicalName
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        } else {
            // For ui.prebook.PrebookingViewModel the key is this prefix followed by
            // ui.prebook.PrebookingViewModel, so resolvers on the same store reach the same entry.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            val modelClass = PrebookingViewModel::class.java
            val factoryObject: Any = viewModelFactory
            var viewModel = viewModelStore.a.get(key)
            // isInstance is false for null, so both a missing entry and one of another type take
            // the creation branch.
            if (modelClass.isInstance(viewModel)) {
                val requeryFactory: androidx.lifecycle.v0_2.e_2?
                if (factoryObject is androidx.lifecycle.v0_2.e_2) requeryFactory = factoryObject else requeryFactory = null
                if (requeryFactory != null) {
                    // The !! cannot fail here, because isInstance has already rejected null.
                    requeryFactory.onRequery(viewModel!!)
                }
                val existing = Objects.requireNonNull(viewModel, "null cannot be cast to non-null type T of androidx.lifecycle.ViewModelProvider.get")
                return existing as PrebookingViewModel
            } else {
                val keyedFactory: androidx.lifecycle.v0_2.c_2?
                if (factoryObject is androidx.lifecycle.v0_2.c_2) keyedFactory = factoryObject else keyedFactory = null
                // A factory that is also a v0_2.c_2 receives the key as well as the class;
                // otherwise the plain create(Class) is used.
                if (keyedFactory != null) {
                    viewModel = keyedFactory.create(key, PrebookingViewModel::class.java)
                } else {
                    viewModel = viewModelFactory.create(PrebookingViewModel::class.java)
                }
                // put returns the entry it replaced, which here can only be a
                // non-PrebookingViewModel under the same key; onCleared is called on it before it
                // is dropped.
                val previous = viewModelStore.a.put(key, viewModel)
                if (previous != null) {
                    previous.onCleared()
                }
            }
            // The cast throws if the factory returned null or an object of another type.
            return viewModel as PrebookingViewModel
        }
    }
}
