package app.analytics.events

import analytics.AnalyticsEvent

/**
 * onboarding_terms_conditions:onboarding_terms_conditions_viewed
 */
object OnboardingTermsConditionsViewedEvent :
    AnalyticsEvent("onboarding_terms_conditions_viewed", "onboarding_terms_conditions")
