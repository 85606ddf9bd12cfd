package app.favourites.edit

import app.base.BaseViewModel
import app.di.BaseBannerFragment

/** A banner fragment whose screen is drawn with Compose, from the view model [getViewModel] gives. */
abstract class BaseComposeFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseBannerFragment<T>(viewModelClass) {

    @JvmName("composeViewModel")
    fun getViewModel(): T = viewModel
}
