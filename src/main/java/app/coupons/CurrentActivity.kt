package app.coupons

import androidx.fragment.app.FragmentActivity

/** The current activity, or null while there is none. */
internal fun provider.ActivityProvider.currentActivity(): FragmentActivity? = activity
