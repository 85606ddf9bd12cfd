/*
 * Payment method list screen model that passes all repository, navigation and callback wiring
 * straight to PaymentMethodListViewModel and adds only click tracking and dismiss behaviour; start
 * and stop do nothing.
 */
package app.payment.viewmodel

import android.app.Application
import tracking.TrackingHelper
import trackingevents.PrimaryActionEvent
import trackingevents.SecondaryActionEvent
import com.belronex.core.domain.model.payment.DomainCard
import domain.paymentmethod.PaymentMethodSetter
import eventbus.EventDispatcher
import paymentlist.PaymentMethodListViewModel
import providers.ValueProvider
import repositories.PaymentMethodsRepository
import navigation.Navigator

/**
 * Only tracker is kept as a field here. The base class takes onCardSelected before isLoading, the
 * reverse of this constructor's order.
 */
class PaymentMethodsViewModel(
    application: Application,
    private val tracker: EventDispatcher,
    paymentMethodsRepository: PaymentMethodsRepository,
    paymentMethodSetter: PaymentMethodSetter,
    navigator: Navigator,
    onAddPaymentMethod: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    isLoading: ValueProvider<Boolean>,
    onCardSelected: (DomainCard) -> Unit
) : PaymentMethodListViewModel(
    application,
    paymentMethodsRepository,
    paymentMethodSetter,
    navigator,
    onAddPaymentMethod,
    onCancel,
    onDone,
    onCardSelected,
    isLoading
) {
    override fun onStart() {}

    override fun onStop() {}

    /**
     * These click overrides do not call super, so they only send tracking events through the
     * tracker.
     */
    override fun onPrimaryClicked() {
        TrackingHelper.track(this, tracker, PrimaryActionEvent)
    }

    override fun onSecondaryClicked() {
        TrackingHelper.track(this, tracker, SecondaryActionEvent)
    }

    /**
     * The screen can always be dismissed.
     */
    override fun isDismissible(): Boolean = true
}
