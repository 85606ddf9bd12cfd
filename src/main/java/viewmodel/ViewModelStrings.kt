package viewmodel

import android.app.Application
import androidx.annotation.StringRes

/** The application's string for [resId]. */
fun BaseViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)
