package menu

import account.ScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStore

/**
 * The side menu, shown over the booking host as a full-screen dialog; its view model is the
 * host's (the one behind the menu button).
 */
class MenuFragment : ScreenFragment<MenuViewModel>(MenuViewModel::class.java) {

    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    @Composable
    override fun Screen() = MenuScreen(viewModel)

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {
        const val TAG = "side_menu"
    }
}
