package payments.carddetail

import settings.SettingsStore
import java.util.Locale

/** The countries the card details screen offers, from the app's settings. */
internal suspend fun CardDetailsViewModel.loadCountries(parameters: SettingsStore.SupportedLocaleParameters): Result<List<Locale>> =
    runCatching { settingsStore.supportedLocales(parameters) }
