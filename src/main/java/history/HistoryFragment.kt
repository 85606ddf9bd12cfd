package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.history.HistoryScreen

/**
 * The history's tabs, the start of the history nav host: HistoryScreen over the activity's view
 * model. Coming back to it (from a booking's details or a pre-booking's actions) loads the tab
 * shown again.
 */
class HistoryFragment : Fragment() {
    private var shown = false

    private val viewModel get() = (requireActivity() as HistoryActivity).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { HistoryScreen(viewModel) } }

    override fun onResume() {
        super.onResume()
        if (shown) viewModel.refresh()
        shown = true
    }
}
