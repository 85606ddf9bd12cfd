/*
 * Wraps a UserProfileNavigator as a no-argument function; each invocation casts the receiver and
 * calls goBackToUserProfile on it.
 */
package bindings

import profile.UserProfileNavigator

class GoBackToUserProfileRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    UserProfileNavigator::class.java,
    "goBackToUserProfile",
    "goBackToUserProfile()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as UserProfileNavigator).goBackToUserProfile()
}
