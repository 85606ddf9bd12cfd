/*
 * Base for fragments whose UI is written in Compose. onCreateView returns a ComposeView that draws
 * the subclass's Content inside PassengerAppTheme, passing the fragment's view model.
 * onViewCreated calls initScreen only when the fragment is first created, not when it is restored
 * from saved state.
 */
package payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.di.BaseViewModelFragment
import app.theme.PassengerAppTheme
import base.BaseViewModel

/** A screen drawn with Compose over its view model, which it sets up when the screen first shows. */
abstract class ComposeFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {
    @Composable
    abstract fun Content(viewModel: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's setup still runs, but the view it returns is discarded in favour of the
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { PassengerAppTheme { Content(viewModel) } } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When state is restored, initScreen is skipped, so a recreated screen does not start it
        // again.
        if (savedInstanceState == null) viewModel.initScreen()
    }
}
