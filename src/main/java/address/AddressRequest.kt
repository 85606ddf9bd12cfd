package address

import android.os.Bundle
import c4.t_2
import com.lehweride2.passengerapp.booking.R

/** Directions to the delivery's address search for a given address and place. */
data class AddressRequest(val address: String, val placeId: String) : t_2 {
    override fun c(): Bundle = Bundle().apply {
        putString("address", address)
        putString("placeId", placeId)
    }

    override fun d(): Int = R.id.nav_graph_delivery_action_search_delivery_pickup_address
}
