package directions

import android.os.Bundle
import c4.t_2
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.booking.R

// The booking flow's directions on the booking host's graph, which the booking coordinator's posters follow.

/** Back to the pickup screen, editing the field [focusedField] (PickupAddressFragmentArgs). */
data class PrimaryAddressDirections(val focusedField: AddressFieldType) : t_2 {
    override fun c(): Bundle = Bundle().apply { putSerializable("focusedField", focusedField) }

    override fun d(): Int = R.id.nav_graph_booking_action_pickup_address
}

/** To the pre-booking confirmation's address search of the field [addressFieldType]. */
data class SecondaryAddressDirections(val addressFieldType: AddressFieldType) : t_2 {
    override fun c(): Bundle = Bundle()

    override fun d(): Int = when (addressFieldType) {
        AddressFieldType.Pickup -> R.id.nav_graph_booking_action_search_prebooking_confirmation_pickup_address
        AddressFieldType.DropOff -> R.id.nav_graph_booking_action_search_prebooking_confirmation_destination_address
    }
}

/** To the driver search of the booking just created, by its [reference] and [bookingId]. */
data class StringPairDirections(val reference: String?, val bookingId: String?) : t_2 {
    override fun c(): Bundle = Bundle().apply {
        putString("reference", reference)
        putString("bookingId", bookingId)
    }

    override fun d(): Int = R.id.nav_graph_ride_tracking_action_assigning_driver
}

/** To the card form, to check the card [id] again before the booking pays with it. */
data class CardDirections(val id: String) : t_2 {
    override fun c(): Bundle = Bundle().apply { putString("id", id) }

    override fun d(): Int = R.id.nav_graph_booking_action_edit_card_payment_validation
}

/** To the search of the via stop [viaId]. */
data class IdDirections(val viaId: String) : t_2 {
    override fun c(): Bundle = Bundle().apply { putString("viaId", viaId) }

    override fun d(): Int = R.id.nav_graph_booking_action_search_via_address
}
