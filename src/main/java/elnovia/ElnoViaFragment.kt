package elnovia

import androidx.navigation.fragment.NavHostFragment
import app.base.BaseViewModel
import app.di.BaseViewModelFragment
import c4.k_2

/**
 * A ride tracking screen of the booking host; its tasks navigate the host from it. The screens come
 * with the ride tracking.
 */
abstract class ElnoViaFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {

    /** The booking host's navigation controller; null while this screen is not in the host. */
    fun getNavController(): k_2? = (parentFragment as? NavHostFragment)?.navController?.let(::k_2)

    /** Whether the host's top screen is of the class named [fragmentClassName]. */
    fun isFragmentVisible(fragmentClassName: String): Boolean =
        (parentFragment as? NavHostFragment)?.childFragmentManager?.fragments?.lastOrNull()
            ?.javaClass?.name == fragmentClassName
}
