package app.profile.userprofile

import result.Result
import java.util.Locale

/*
 * The profile view model's steps in the forms its coroutines call them.
 */

/** Shows [result] with the supported [languages] given as language tags. */
internal suspend fun UserProfileViewModel.displayUserContent(result: Result<UserProfile>, languages: ArrayList<String>) =
    displayUserContent(result, languages.map(Locale::forLanguageTag))

/** Reports the delete-account click. */
internal suspend fun UserProfileViewModel.runDeleteAccount() = DeleteAccountCoroutine(this).invoke()
