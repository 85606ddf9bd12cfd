/*
 * Wraps the view model as a no-argument callback that starts runDeleteAccount in a background
 * coroutine on the IO dispatcher.
 */
package app.profile.userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteAccountReference(private val receiver: UserProfileViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { receiver.runDeleteAccount() }
    }
}
