package app.favourites.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import domain.DomainNavigationParams

/** The manage-favourites graph's start arguments: the params the flow was opened with, as "params". */
data class ManageFavouritesArgs(val params: DomainNavigationParams) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("params", params) }
}
