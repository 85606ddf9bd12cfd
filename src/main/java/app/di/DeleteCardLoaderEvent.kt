/*
 * Loader dialog content titled with the delete-card loading text.
 */
package app.di

import com.lehweride2.passengerapp.R

object DeleteCardLoaderEvent : DialogContent(titleResId = R.string.delete_card_loader_input)
