/*
 * Declares the actions of the manage-favourites flow: saving, editing and adding favourites,
 * closing or dismissing, and completing the flow.
 */
package app.favourites.navigation

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.BaseNavigator

interface ManageFavouritesNavigator : BaseNavigator {
    fun saveFavourite(type: DomainFavouriteType, address: DomainAddress)
    fun editFavourite(type: DomainFavouriteType)
    fun onAddFavourite()
    fun onClose()
    fun dismiss()
    fun onFlowCompleted()
}
