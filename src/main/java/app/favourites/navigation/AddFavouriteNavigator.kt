/*
 * Declares the actions of the add-favourite flow: saving a chosen address under a favourite type,
 * dismissing, and completing the flow.
 */
package app.favourites.navigation

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.BaseNavigator

interface AddFavouriteNavigator : BaseNavigator {
    fun saveFavourite(type: DomainFavouriteType, address: DomainAddress)

    fun dismiss()

    fun onFlowCompleted()
}
