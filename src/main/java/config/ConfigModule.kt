package config

import app.build.AppBuildInfo

/**
 * The app's configuration: the build's values and what the backend is told of them.
 */
class ConfigModule {
    fun appConfig(): appconfig.AppConfig = AppBuildInfo().let {
        appconfig.AppConfig(bookingChannelId = it.appName, appProductVersion = it.versionName)
    }

    /** The build's fixed values. */
    fun buildConfig(): AppConfig = AppBuildInfo()
}
