package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_payment_methods:onboarding_payment_methods_skip_selected
 */
object OnboardingPaymentMethodsSkipSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_skip_selected", "onboarding_payment_methods")
