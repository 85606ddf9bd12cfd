package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_payment_methods:onboarding_payment_methods_viewed
 */
object OnboardingPaymentMethodsViewedEvent :
    AnalyticsEvent("onboarding_payment_methods_viewed", "onboarding_payment_methods")
