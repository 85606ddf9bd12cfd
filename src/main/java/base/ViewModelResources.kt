/*
 * Gives plain functions that take a view model and look up its strings and drawables, each
 * resolved against the view model's application rather than any screen.
 */
package base

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** A view model's resources, read through its application. */
object ViewModelResources {
    fun getString(viewModel: BaseViewModel, @StringRes resId: Int): String = viewModel.getString(resId)

    fun getFormattedString(viewModel: BaseViewModel, @StringRes resId: Int, vararg formatArgs: Any): String =
        viewModel.getFormattedString(resId, *formatArgs)

    /**
     * ContextCompat loads the drawable against the application context, not a screen's.
     */
    fun getDrawable(viewModel: BaseViewModel, @DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(viewModel.getApplication<Application>(), resId)
}
