/*
 * Wraps the view model as a no-argument callback that runs a new LogoutCoroutine on the IO
 * dispatcher, cancelled along with viewModelScope.
 */
package app.profile.userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LogoutReference(private val receiver: UserProfileViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { LogoutCoroutine(receiver).invoke() }
    }
}
