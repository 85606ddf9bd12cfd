package utils

import androidx.annotation.StringRes
import base.BaseViewModel
import base.getString as applicationString

/** base.getString under the package these callers import it from. */
fun BaseViewModel.getString(@StringRes resId: Int): String = applicationString(resId)
