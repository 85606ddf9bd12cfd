/*
 * Single shared feedback message, with an icon, confirming that a favourite was saved.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteSavedFeedbackEvent : FeedbackMessage(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_saved_feedback_message
)
