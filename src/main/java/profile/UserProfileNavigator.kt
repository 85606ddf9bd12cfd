package profile

/** Goes back from a screen that the profile opened (names, e-mail) to the profile. */
interface UserProfileNavigator {
    fun goBackToUserProfile()
}
