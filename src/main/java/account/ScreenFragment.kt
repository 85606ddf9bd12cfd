/*
 * Gives a fragment a view drawn by Compose: a subclass only supplies Screen, and onCreateView
 * wraps it in PassengerAppTheme inside a new ComposeView.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di.BaseViewModelFragment
import app.theme.PassengerAppTheme
import base.BaseViewModel

/** A screen drawn by its [Screen] composable over its view model, in the app's theme. */
abstract class ScreenFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {

    @Composable
    abstract fun Screen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass's returned view is discarded; only the ComposeView below becomes this
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(inflater.context).apply {
            // Ties the composition to the view's lifecycle, so a fragment on the back stack
            // disposes it with its view and composes again in the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PassengerAppTheme { Screen() } }
        }
    }
}
