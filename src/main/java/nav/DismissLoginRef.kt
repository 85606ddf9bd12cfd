/*
 * Adapts LoginNavigator.onDismissLogin into a no-argument function object by delegating invoke.
 */
package nav

import login.LoginNavigator

internal class DismissLoginRef(receiver: LoginNavigator) : () -> Unit by receiver::onDismissLogin
