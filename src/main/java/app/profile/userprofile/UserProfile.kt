package app.profile.userprofile

import user.UserNames

/**
 * The passenger's profile: names and contact details, whether the e-mail address is verified,
 * whether the terms are accepted and the onboarding steps done.
 */
data class UserProfile(
    val names: UserNames,
    val emailVerified: Boolean = false,
    val termsAccepted: Boolean = false,
    val onboarding: List<String> = emptyList(),
    /** The passenger's id at the backend. */
    val id: String = "",
) {
    /** [names], as the menu reads them. */
    val userProfile: UserNames get() = names
}
