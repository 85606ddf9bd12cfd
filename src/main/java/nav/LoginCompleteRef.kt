/*
 * Suspending no-argument function object whose invoke calls LoginNavigator.onLoginComplete on the
 * receiver.
 */
package nav

import login.LoginNavigator

internal class LoginCompleteRef(private val receiver: LoginNavigator) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.onLoginComplete()
    }
}
