package app.di

import com.lehweride2.passengerapp.R

/** Feedback shown once a promo code was added and applied. */
object PromoCodeApplied : FeedbackMessage(messageRes = R.string.promo_code_applied_feedback)
