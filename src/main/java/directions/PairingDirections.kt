package directions

import android.os.Bundle
import c4.t_2
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.booking.R

// The pairing flow's directions on the booking host's graph.

/** To the card form, to check the card [id] again before it pays. */
data class CardIdEvent(val id: String) : t_2 {
    override fun c(): Bundle = Bundle().apply { putString("id", id) }

    override fun d(): Int = R.id.nav_graph_pairing_action_edit_card_payment_validation
}

/** To the actions on [card] (edit, make default, delete). */
data class CardSelectedEvent(val card: DomainCard) : t_2 {
    override fun c(): Bundle = Bundle().apply { putParcelable("card", card) }

    override fun d(): Int = R.id.nav_graph_booking_offer_payment_methods_action_credit_card_actions
}

/** To the ride the pairing booked, by its [reference] and [bookingId]. */
data class PairingIdEvent(val reference: String, val bookingId: String) : t_2 {
    override fun c(): Bundle = Bundle().apply {
        putString("reference", reference)
        putString("bookingId", bookingId)
    }

    override fun d(): Int = R.id.action_pairing_to_ride
}

/** To the pairing code screen for the pairing [pairingIntentId] (PairingCodeValidationFragmentArgs). */
data class PairingInfoEvent(val pairingInfo: DomainPairingInfo, val pairingIntentId: String) : t_2 {
    override fun c(): Bundle = Bundle().apply {
        putSerializable("pairingInfo", pairingInfo)
        putString("pairingIntentId", pairingIntentId)
    }

    override fun d(): Int = R.id.action_pairing_to_pairing_peak_info
}
