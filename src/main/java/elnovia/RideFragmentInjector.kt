/*
 * Declares one inject overload for each of the six ride tracking screens, covering assigning
 * driver, driver details, both cancellation reason screens, rating and tip. The fragment's
 * declared type picks the overload at compile time, so a screen with no overload here does not get
 * filled.
 */
package elnovia

import com.belronex.booking.presentation.elnovia.presentation.assigningdriver.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.cancellation.RideCancellationReasonsFragment
import com.belronex.booking.presentation.elnovia.presentation.cancellation.RideCustomCancellationReasonFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.rating.ElnoViaRatingFragment

/** Fills the ride tracking screens' view model factories. */
interface RideFragmentInjector {
    fun inject(fragment: AssigningDriverFragment)

    fun inject(fragment: DriverDetailsFragment)

    fun inject(fragment: RideCancellationReasonsFragment)

    fun inject(fragment: RideCustomCancellationReasonFragment)

    fun inject(fragment: ElnoViaRatingFragment)

    /**
     * The tip screen is named by its full path because it is not imported above.
     */
    fun inject(fragment: com.belronex.booking.presentation.tip.SetTipFragment)
}
