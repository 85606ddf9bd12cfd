package common

import com.belronex.booking.presentation.BookingActivity

/** Where a launched flow goes: the booking host. */
object NavigationTargets {
    val destination: Class<*> = BookingActivity::class.java
}
