/*
 * Starts loading the language list and the user profile at the same time on the IO dispatcher,
 * then passes the profile result and the languages to displayUserContent.
 */
package app.profile.userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import result.Result

internal class FetchUserProfileCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        val languagesDeferred = viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.analyticsTracker.fetch()
        }
        val userDeferred = viewModel.viewModelScope.async(Dispatchers.IO) {
            viewModel.profileRepository.fetch(true)
        }

        // Awaiting the languages first does not delay the profile fetch, because both requests are
        // already running.
        val languagesResult = languagesDeferred.await()
        val languages = ArrayList<String>()
        // On an error the list stays empty, so the profile is still shown, just without languages.
        when (languagesResult) {
            is Result.ResultSuccess -> languages.addAll(languagesResult.data)
            is Result.ResultError -> languages.clear()
        }

        val userResult = userDeferred.await()
        viewModel.displayUserContent(userResult, languages)
    }
}
