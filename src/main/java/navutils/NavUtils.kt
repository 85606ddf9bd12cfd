package navutils

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import c4.k_2

/**
 * The navigation controller of the nav host fragment with [navHostId] in this activity; null when
 * there is no activity or it holds no such nav host.
 */
fun FragmentActivity?.findNavController(navHostId: Int): k_2? =
    (this?.supportFragmentManager?.findFragmentById(navHostId) as? NavHostFragment)?.navController?.let(::k_2)
