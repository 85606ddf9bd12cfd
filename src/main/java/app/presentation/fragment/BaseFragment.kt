package app.presentation.fragment

import app.di.BaseBannerFragment
import base.BaseViewModel

/** The address search screens' base: a banner fragment over the view model of [viewModelClass]. */
abstract class BaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseBannerFragment<T>(viewModelClass)
