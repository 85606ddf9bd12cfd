package app.resources

import android.content.Context
import androidx.annotation.StringRes

/** The app's texts, for the view models that build them off an Android context. */
interface ResourceProvider {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}

/** [ResourceProvider] over the application's resources. */
class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
