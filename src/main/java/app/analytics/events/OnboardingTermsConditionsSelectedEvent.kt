package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_terms_conditions:onboarding_terms_conditions_selected
 */
object OnboardingTermsConditionsSelectedEvent :
    AnalyticsEvent("onboarding_terms_conditions_selected", "onboarding_terms_conditions")
