package app.booking

import app.di.BaseViewModelFragment
import base.BaseViewModel

/** The booking host's screens' base: a screen over its view model ([BaseViewModelFragment]). */
abstract class BaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass)
