package payments

import android.app.Activity
import app.di.NavGraphManagePaymentMethodsActionCreditCardActions
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import navutils.findNavController
import payment.PaymentFlowNavigator
import provider.ActivityProvider

/**
 * The payment methods flow in the payments activity (its manage-payment-methods graph): each step
 * runs on the UI thread of the current activity, and is skipped without one. Going back from the
 * flow's first screen closes the activity.
 */
class PaymentsCoordinator(private val activityProvider: ActivityProvider) : PaymentFlowNavigator {

    private fun post(step: (Activity) -> Unit) {
        val activity = activityProvider.activity as? PaymentsActivity ?: return
        activity.runOnUiThread { step(activity) }
    }

    private fun navigate(resId: Int, args: android.os.Bundle? = null) = post { activity ->
        (activity as PaymentsActivity).findNavController(R.id.activity_payments_nav_host)?.navigate(resId, args, null)
    }

    override fun goBack() = post { activity ->
        if ((activity as PaymentsActivity).findNavController(R.id.activity_payments_nav_host)?.navigateUp() != true) activity.finish()
    }

    override fun goToAddCreditCard() = navigate(R.id.nav_graph_manage_payment_methods_action_add_card)

    override fun goToEditCreditCard(cardId: String) =
        navigate(R.id.nav_graph_manage_payment_methods_action_edit_card, android.os.Bundle().apply { putString("id", cardId) })

    override suspend fun onStepCompleted() = goBack()

    fun goToCreditCardActions(card: DomainCard) = post { activity ->
        (activity as PaymentsActivity).findNavController(R.id.activity_payments_nav_host)
            ?.navigateTo(NavGraphManagePaymentMethodsActionCreditCardActions(card))
    }

    /** Closes the payments activity. */
    fun finish() = post { it.finish() }
}
