package appconfig

/**
 * The app's own configuration values that it sends to the backend: the booking channel it books
 * through and its product version (the app's version name).
 */
data class AppConfig(
    val bookingChannelId: String,
    val appProductVersion: String,
)
