package settings

import java.util.Locale

/** The app's settings for a screen, such as the countries it takes. */
interface SettingsStore {
    /** Which screen's supported countries are asked for. */
    sealed class SupportedLocaleParameters {
        object PaymentsScreen : SupportedLocaleParameters()
    }

    suspend fun supportedLocales(parameters: SupportedLocaleParameters): List<Locale>
}
