package app.favourites.edit

import com.belronex.core.domain.model.favourites.DomainFavourite

/** The passenger asked to delete [favourite]; the screen asks them to confirm. */
data class DeleteConfirmState(val favourite: DomainFavourite)
