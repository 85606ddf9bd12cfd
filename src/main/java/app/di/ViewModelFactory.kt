/*
 * Factory that ignores the requested class and returns whatever the provider yields, cast
 * unchecked to the requested view model type.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inject.Provider

class ViewModelFactory<T: ViewModel>constructor(val viewModel: Provider<T>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel>create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
