/*
 * A single shared DialogContent that holds the save-favourite loader string resource.
 */
package app.di

import com.lehweride2.passengerapp.R

object SaveFavouriteLoaderInput : DialogContent(R.string.save_favourite_loader_input)
