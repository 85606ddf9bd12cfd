package extensions

import android.app.Application
import androidx.annotation.StringRes
import base.BaseViewModel

/** The application's string for [resId], formatted with [formatArgs]. */
fun BaseViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().getString(resId, *formatArgs)
