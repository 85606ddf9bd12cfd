package base

import android.app.Application
import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import common.fareDescription
import fare.FareQuote

/** The application's string for [resId]. */
fun BaseViewModel.string(@StringRes resId: Int): String = getString(resId)

/** The application's string for [resId], formatted with [formatArgs]. */
fun BaseViewModel.formattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getFormattedString(resId, *formatArgs)

/** The application's plural for [quantity], formatted with [formatArg]. */
fun BaseViewModel.getQuantityString(@PluralsRes resId: Int, quantity: Int, formatArg: String): String =
    getApplication<Application>().resources.getQuantityString(resId, quantity, formatArg)

/** How firm [quote] is, as its accessibility text reads; null without a quote. */
fun getQuote(context: Context, quote: FareQuote?): String? = quote?.let { fareDescription(context, it) }

/** The application's string for [resId], formatted with [formatArgs]. */
fun BaseViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String = getFormattedString(resId, *formatArgs)
