package directions

import android.os.Bundle
import c4.t_2
import com.lehweride2.passengerapp.booking.R

/** Directions to the offers of one fleet (the offers action, with its fleetId). */
data class FleetDirections(val fleetId: String) : t_2 {
    override fun c(): Bundle = Bundle().apply { putString("fleetId", fleetId) }

    override fun d(): Int = R.id.nav_graph_booking_action_offers
}
