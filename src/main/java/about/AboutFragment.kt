package about

import account.ScreenFragment
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.about.AboutScreen
import app.about.AboutViewModel

/** The about screen: the app's version, the privacy policy, and feedback on the app and the fleet. */
class AboutFragment : ScreenFragment<AboutViewModel>(AboutViewModel::class.java) {
    @Composable
    override fun Screen() = AboutScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh()
    }
}
