/*
 * Carries a booking id to the prebooking details destination. c() puts it in a new Bundle under
 * "bookingId", and d() returns the fixed navigation action id.
 */
package app.di

import android.os.Bundle
import c4.t_2
import com.lehweride2.passengerapp.R

class NavGraphHistoryActionHistoryPrebookingDetails(val bookingId: String?) : t_2 {
    override fun c(): Bundle {
        val result = Bundle()
        // A null bookingId is still stored under the key, with a null value.
        result.putString("bookingId", this.bookingId)
        return result
    }

    override fun d(): Int {
        return R.id.nav_graph_history_action_history_prebooking_details
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraphHistoryActionHistoryPrebookingDetails) return false
        if (bookingId != other.bookingId) return false

        return true
    }

    /**
     * A null id hashes to 0, so all instances with a null id share that hash.
     */
    override fun hashCode(): Int {
        return bookingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NavGraphHistoryActionHistoryPrebookingDetails(bookingId=$bookingId)"
    }
}
