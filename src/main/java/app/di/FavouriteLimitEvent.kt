/*
 * Dialog shown when the favourites limit is reached, with an optional on-shown callback.
 */
package app.di

import com.lehweride2.passengerapp.R

data class FavouriteLimitEvent(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.favourite_dialog_title_limit,
    messageRes = R.string.favourite_dialog_text_limit
)
