/*
 * Singleton alert built from the duplicated-prebook error title and description strings.
 */
package app.di

import com.lehweride2.passengerapp.R

object DuplicatedPrebookErrorEvent : AlertDialogEvent(
    titleRes = R.string.duplicated_prebook_error_title,
    descriptionRes = R.string.duplicated_prebook_error_description
)
