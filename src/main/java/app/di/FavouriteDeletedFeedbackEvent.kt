/*
 * Feedback message pairing the favourites icon with the favourite-deleted text.
 */
package app.di

import com.lehweride2.passengerapp.R

object FavouriteDeletedFeedbackEvent : FeedbackMessage(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_deleted_feedback_message
)
