package app.profile.userprofile

import analytics.AnalyticsEvent
import events.DeleteAccountClickedEvent
import events.LogoutClickedEvent
import refresh.RefreshTarget
import result.Result
import tracking.EventDispatcher
import java.util.Locale

/** Reloads what a [RefreshTarget] names from the backend; sends the profile screen's events. */
class RefreshUseCase(private val repository: ProfileRepository, private val dispatcher: EventDispatcher) {
    suspend fun execute(target: RefreshTarget) {
        when (target) {
            RefreshTarget.PROFILE -> repository.fetch(true)
            RefreshTarget.PAIRING_CODE_VALIDATION -> Unit
        }
    }

    fun dispatch(event: AnalyticsEvent) = dispatcher.send(event)
}

/** The profile screen's analytics, and the languages the backend writes to passengers in. */
class AnalyticsTracker(private val dispatcher: EventDispatcher, private val repository: ProfileRepository) {
    fun trackLogoutClick() = dispatcher.send(LogoutClickedEvent)

    fun trackDeleteAccountClick() = dispatcher.send(DeleteAccountClickedEvent)

    /** The languages as language tags. */
    suspend fun fetch(): Result<List<String>> = repository.getLanguages()
}

/** Tells whether a language tag names a language (an empty or undetermined tag names none). */
class LanguageSupport {
    fun isSupported(languageTag: String): Boolean =
        languageTag.isNotEmpty() && Locale.forLanguageTag(languageTag).language.let { it.isNotEmpty() && it != "und" }
}
