package core

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object DeviceUtils {

    /** The application's string for [resId], for a view model (the tip and cancellation reason view models). */
    fun getString(viewModel: androidx.lifecycle.AndroidViewModel, @androidx.annotation.StringRes resId: Int): String =
        viewModel.getApplication<android.app.Application>().getString(resId)

    /** True when the context's configuration is in night (dark) mode. */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    /** The same check as [isDarkMode], under the name the fragments use. */
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    /** The colour that the context's theme gives [attr]. */
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
