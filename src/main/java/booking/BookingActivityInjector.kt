package booking

import com.belronex.booking.presentation.BookingActivity

/**
 * Fills the booking host's injected members.
 */
interface BookingActivityInjector {
    fun inject(activity: BookingActivity)
}
