package config

/**
 * The build's fixed values (app.build.AppBuildInfo holds a release build's).
 */
interface AppConfig {
    val sdkVersion: String
    val versionName: String
    val buildNumber: String
    val isDebug: Boolean
    val appName: String
    val packageName: String
    val installId: String
    val token: String
    val environment: String
}
