package bindings

import driver.DriverFlowNavigator

/** The ride navigator's end, as di.SettingsModule hands it to the rating. */
class EndContinuationAction(private val receiver: DriverFlowNavigator) : suspend () -> Unit {
    override suspend fun invoke() = receiver.end()
}
