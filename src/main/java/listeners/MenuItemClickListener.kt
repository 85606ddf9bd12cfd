/*
 * Listens to the confirm-favourite toolbar and saves through the view model that the fragment
 * holds, handling only the save item.
 */
package listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.favourites.confirm.ConfirmFavouriteFragment
import app.favourites.confirm.save
import com.lehweride2.passengerapp.R

/** The confirm-favourite screen's menu: its save item saves the favourite. */
class MenuItemClickListener(private val fragment: ConfirmFavouriteFragment<*>) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false tells the toolbar this listener did not handle the tap.
        if (item.itemId != R.id.menu_confirm_favourite_save) return false
        fragment.viewModel.save()
        return true
    }
}
