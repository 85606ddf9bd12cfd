// Stand-in for the minified name androidx.lifecycle.v0_2 (ViewModelProvider) and its nested types:
// e_2 hands on to ViewModelProvider.OnRequeryFactory; c_2 stands for KeyedFactory (gone since lifecycle
// 2.5): a ViewModelProvider.Factory whose create(Class, CreationExtras) hands on to create(key, Class)
// with the key ViewModelProvider.VIEW_MODEL_KEY, so a real ViewModelProvider accepts it.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object v0_2 {
    typealias e_2 = ViewModelProvider.OnRequeryFactory

    abstract class c_2 : ViewModelProvider.OnRequeryFactory(), ViewModelProvider.Factory {
        abstract fun <T : ViewModel> create(key: String, modelClass: Class<T>): T

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            create(checkNotNull(extras[ViewModelProvider.VIEW_MODEL_KEY]), modelClass)
    }
}
