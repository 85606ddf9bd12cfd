/*
 * Lays out the favourites list in code from ManageFavouritesViewModel's savedFavourites, and
 * rebuilds every row on each emission. Row taps and the toolbar's back arrow call back into that
 * view model, which does the navigating. The view model is scoped to the activity, so the flow's
 * other screens use the same instance. onResume reloads the list, so changes made on those screens
 * show on return.
 */
package favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import favouriteflow.ManageFavouritesViewModel

/**
 * The manage-favourites flow's list: the home and the work (or their empty slots), the custom
 * favourites, and a row to add one. A saved favourite opens its edit screen, an empty slot the
 * address screen for it. The list comes from the flow's view model, loaded on each resume.
 */
class FavouritesFragment : Fragment() {
    /**
     * activityViewModels gives the activity's instance, so this fragment and the flow's other
     * fragments share one savedFavourites.
     */
    private val viewModel: ManageFavouritesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Until the first load answers, savedFavourites holds no value, this observer does not
        // run, and the list has no rows.
        viewModel.savedFavourites.observe(viewLifecycleOwner) { favourites ->
            rows.removeAllViews()
            // HOME and WORK always get one row each, saved or empty. If the list holds two entries
            // of one of these types, only the first is shown.
            listOf(DomainFavouriteType.HOME, DomainFavouriteType.WORK).forEach { type ->
                val saved = favourites.firstOrNull { it.type == type }
                if (saved != null) rows.addRow(title(saved), saved.address.description) { viewModel.onFavouriteSelected(saved) }
                else rows.addRow(emptyTitle(type), emptySubtitle(type)) { viewModel.onEmptyFavouriteSelected(type) }
            }
            // Custom favourites follow in the list's order. A null name leaves only the address
            // line, since addRow drops null text.
            favourites.filter { it.type == DomainFavouriteType.CUSTOM }.forEach { favourite ->
                rows.addRow(favourite.name, favourite.address.description) { viewModel.onFavouriteSelected(favourite) }
            }
            // The add row has no subtitle, so it is a single padded line at the end.
            rows.addRow(getString(R.string.add_favourite_pick_destination_label), null) { viewModel.onAddFavourite() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Toolbar(context).apply {
                setTitle(R.string.favourites_label)
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener { viewModel.onNavigateBack() }
            })
            addView(rows)
        }
    }

    /**
     * This runs on every resume, the first one included, so a favourite added, edited or deleted
     * on another screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadFavourites()
    }

    /**
     * For CUSTOM the title is the favourite's own name, which may be null.
     */
    private fun title(favourite: DomainFavourite) = when (favourite.type) {
        DomainFavouriteType.HOME -> getString(R.string.favourite_display_name_home)
        DomainFavouriteType.WORK -> getString(R.string.favourite_display_name_work)
        DomainFavouriteType.CUSTOM -> favourite.name
    }

    /**
     * Any type other than HOME gets the work strings; the list calls this only for HOME and WORK.
     */
    private fun emptyTitle(type: DomainFavouriteType) = getString(
        if (type == DomainFavouriteType.HOME) R.string.favourite_empty_state_title_home else R.string.favourite_empty_state_title_work
    )

    private fun emptySubtitle(type: DomainFavouriteType) = getString(
        if (type == DomainFavouriteType.HOME) R.string.favourite_empty_state_subtitle_home else R.string.favourite_empty_state_subtitle_work
    )

    /** A row of the list: its title over its subtitle; a tap on either runs [onClick]. */
    private fun LinearLayout.addRow(title: String?, subtitle: String?, onClick: () -> Unit) {
        // 16 dp in pixels; for example, a density of 3.0 gives 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        // listOfNotNull drops a null title or subtitle. A title over a subtitle gets top padding
        // on the title and bottom padding on the subtitle, with none between them. A title alone
        // gets padding above and below.
        listOfNotNull(title, subtitle).forEachIndexed { index, text ->
            addView(TextView(context).apply {
                this.text = text
                setPadding(padding, if (index == 0) padding else 0, padding, if (index == 0 && subtitle != null) 0 else padding)
                // Each line has its own listener, so a tap on either line of a row runs the same
                // onClick.
                setOnClickListener { onClick() }
            })
        }
    }
}
