package menu

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent

/**
 * The booking host's side menu: the menu button over the host's screen, and the menu, which the
 * button's signal opens and the menu's entries close.
 */
object SideMenu {
    fun attach(activity: FragmentActivity) {
        val viewModel = ViewModelProvider(activity, AppComponent.of(activity).menuViewModelFactory())[MenuViewModel::class.java]
        if (viewModel.loadJob == null) viewModel.load()
        activity.addContentView(
            ComposeView(activity).apply { setContent { MenuButton(viewModel) } },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START),
        )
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
