package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_payment_methods:onboarding_payment_methods_card_selected
 */
object OnboardingPaymentMethodsCardSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_card_selected", "onboarding_payment_methods")
