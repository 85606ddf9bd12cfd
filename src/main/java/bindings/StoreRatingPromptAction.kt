package bindings

import driver.DriverFlowNavigator

/** The ride navigator's store rating prompt, as di.SettingsModule hands it to the rating. */
class StoreRatingPromptAction(private val receiver: DriverFlowNavigator) : suspend () -> Unit {
    override suspend fun invoke() = receiver.goToStoreRatingPrompt()
}
