/*
 * Loader dialog content titled with the delete-favourite loading text.
 */
package app.di

import com.lehweride2.passengerapp.R

object DeleteFavouriteLoaderEvent : DialogContent(titleResId = R.string.delete_favourite_loader_input)
