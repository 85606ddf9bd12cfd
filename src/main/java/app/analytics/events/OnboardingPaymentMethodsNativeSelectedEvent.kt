package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_payment_methods:onboarding_payment_methods_native_selected
 */
object OnboardingPaymentMethodsNativeSelectedEvent :
    AnalyticsEvent("onboarding_payment_methods_native_selected", "onboarding_payment_methods")
