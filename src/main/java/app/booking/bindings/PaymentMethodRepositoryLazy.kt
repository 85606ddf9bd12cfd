/*
 * Supplier that returns the PaymentMethodRepository kept in the given ViewModelStore, so the
 * repository lives as long as that store keeps it.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import kotlin.jvm.internal.Lambda
import payment.methods.PaymentMethodRepository

class PaymentMethodRepositoryLazy(
    val viewModelStore: ViewModelStore,
    val viewModelFactory: ViewModelFactory<PaymentMethodRepository>
) : Lambda<PaymentMethodRepository>(0), () -> PaymentMethodRepository {

    /**
     * viewModelFactory creates an instance only when the store has none for this class, and later
     * calls return the stored one.
     */
    override fun invoke() =
        ViewModelProvider(viewModelStore,
            viewModelFactory).get(PaymentMethodRepository::class.java)

}
