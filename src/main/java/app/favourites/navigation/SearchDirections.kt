package app.favourites.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.di.NavGraphAddFavouriteActionConfirmFavourite
import c4.t_2
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R

/**
 * The favourites flows' directions. The add-favourite graph (nav_graph_add_favourite: the address
 * of the favourite, then its confirm screen) is the add flow's graph and is nested in the
 * manage-favourites graph (the list, the edit screen), so the confirm action serves both flows.
 */
object SearchDirections {
    /** The add flow's address screen for the favourite type of [params], in place of the one shown. */
    fun toEnterAddress(params: SearchFlowParams): NavDirections =
        Directions(R.id.favourite_action_enter_address, bundleOf(FAVOURITE_TYPE to params.type))

    /** The confirm screen, which names the favourite of [type] at [address] and saves it. */
    fun toManageFavouriteNameOnly(type: DomainFavouriteType, address: DomainAddress): NavDirections =
        NavGraphAddFavouriteActionConfirmFavourite(type, address).toNavDirections()

    /** The edit screen of [favourite]. */
    fun toManageFavourite(favourite: DomainFavourite): NavDirections =
        Directions(R.id.favourite_action_edit, bundleOf("favourite" to favourite))

    /** The address screen for a new address of the favourite of [type]. */
    fun toEditFavourite(type: DomainFavouriteType): NavDirections =
        Directions(R.id.favourite_action_search_address, bundleOf(FAVOURITE_TYPE to type))

    /** The address screen for a new custom favourite. */
    fun toSearchAddress(): NavDirections = toEditFavourite(DomainFavouriteType.CUSTOM)

    /** Back to the list of favourites. */
    fun toMain(): NavDirections = Directions(R.id.favourite_action_main, Bundle())

    const val FAVOURITE_TYPE = "favouriteType"

    private fun t_2.toNavDirections(): NavDirections = Directions(d(), c())

    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
