/*
 * Exposes fixed build and release values through the AppConfig interface, so callers read version,
 * naming and environment settings as constants.
 */
package app.build

import config.AppConfig

class AppBuildInfo : AppConfig {
    override val sdkVersion: String = "4.1.0"
    override val versionName: String = "3.2.0"
    override val buildNumber: String = "6"
    override val isDebug: Boolean = false
    override val appName = "exampleapp"
    override val packageName = "com.exampleapp.passengerapp"
    override val installId = "00000000-0000-0000-0000-000000000000"
    override val token = ""
    override val environment = "prod"
}
