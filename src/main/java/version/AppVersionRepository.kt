package version

import config.AppConfig

/** The app's version as the about screen shows it: version name and build number. */
class AppVersionRepository(private val build: AppConfig) {
    fun getVersionInfo(): String = "${build.versionName} (${build.buildNumber})"
}
