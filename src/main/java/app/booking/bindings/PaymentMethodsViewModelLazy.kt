/*
 * Supplier that returns the PaymentMethodsViewModel stored in a ViewModelStore, creating it
 * through the given factory on the first request.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.payment.viewmodel.PaymentMethodsViewModel
import kotlin.jvm.internal.Lambda

class PaymentMethodsViewModelLazy(
    val viewModelStore: ViewModelStore,
    val viewModelFactory: ViewModelFactory<PaymentMethodsViewModel>
) : Lambda<PaymentMethodsViewModel>(0), () -> PaymentMethodsViewModel {

    /**
     * Each call builds a fresh ViewModelProvider, so any sharing comes from the store and not from
     * this object.
     */
    override fun invoke() =
        ViewModelProvider(viewModelStore,
            viewModelFactory).get(PaymentMethodsViewModel::class.java)

}
