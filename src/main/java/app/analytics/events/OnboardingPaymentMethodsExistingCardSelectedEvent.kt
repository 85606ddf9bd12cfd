package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_payment_methods:onboarding_payment_methods_existing_card_selected
 */
object OnboardingPaymentMethodsExistingCardSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_existing_card_selected", "onboarding_payment_methods")
