package menu

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.lehweride2.passengerapp.R

/**
 * The booking host's side menu: the menu button in the host's layout (beneath its sheet), and the
 * menu, which the button's signal opens and the menu's entries close.
 */
object SideMenu {
    fun attach(activity: FragmentActivity) {
        val viewModel = ViewModelProvider(activity, AppComponent.of(activity).menuViewModelFactory())[MenuViewModel::class.java]
        if (viewModel.loadJob == null) viewModel.load()
        activity.requireViewById<ComposeView>(R.id.booking_menu_button).setContent { MenuButton(viewModel) }
        viewModel.navigationEvents.observe(activity) { event ->
            when (event.getContentIfNotHandled()) {
                GoToMenuSignal -> if (menu(activity) == null) MenuFragment().show(activity.supportFragmentManager, MenuFragment.TAG)
                CloseSignal -> menu(activity)?.dismiss()
                else -> Unit
            }
        }
        viewModel.menuOpen.observe(activity) { open -> if (!open) menu(activity)?.dismiss() }
    }

    private fun menu(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as? DialogFragment
}
