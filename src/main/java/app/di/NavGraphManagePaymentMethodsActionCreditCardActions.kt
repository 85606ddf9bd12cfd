/*
 * Carries one card to the credit card actions destination. c() stores it in a new Bundle under
 * "card", as Parcelable or Serializable depending on the declared card class, and d() returns the
 * fixed action id.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import c4.t_2
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import java.io.Serializable

class NavGraphManagePaymentMethodsActionCreditCardActions(val card: DomainCard) : t_2 {
    val actionId: Int = R.id.nav_graph_manage_payment_methods_action_credit_card_actions
    override fun c(): Bundle {
        return Bundle().apply {
            // The check is on the declared class, so the branch is the same every call. Parcelable
            // is tried first, so a class that is both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java)) {
                putParcelable("card", card as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                putSerializable("card", card as Serializable)
            } else {
                // If the card class is neither, c() throws and returns no bundle.
                throw UnsupportedOperationException(DomainCard::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun d(): Int = actionId

    /**
     * Equality and the hash depend only on the card.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraphManagePaymentMethodsActionCreditCardActions) return false
        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        return card.hashCode()
    }

    override fun toString(): String {
        return "NavGraphManagePaymentMethodsActionCreditCardActions(card=$card)"
    }
}
