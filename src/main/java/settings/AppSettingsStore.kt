package settings

import java.util.Locale

/** The app's settings as the build fixes them: the countries whose cards the payments screen takes. */
class AppSettingsStore(private val paymentCountries: List<String> = listOf("GB", "IE", "US", "CA", "FR", "DE", "ES")) : SettingsStore {
    override suspend fun supportedLocales(parameters: SettingsStore.SupportedLocaleParameters): List<Locale> = when (parameters) {
        SettingsStore.SupportedLocaleParameters.PaymentsScreen -> paymentCountries.map { Locale("", it) }
    }
}
