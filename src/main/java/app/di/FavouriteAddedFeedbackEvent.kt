/*
 * Feedback message pairing the favourites icon with the favourite-added text.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteAddedFeedbackEvent : FeedbackMessage(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_added_feedback_message
)
