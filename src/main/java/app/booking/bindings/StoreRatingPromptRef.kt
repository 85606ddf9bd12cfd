/*
 * Exposes the navigator's store-rating prompt as a suspending function that returns whatever that
 * call produces.
 */
package app.booking.bindings

import navigation.AddressFlowNavigator

class StoreRatingPromptRef(navigator: AddressFlowNavigator) : suspend () -> Any? {
    private val delegate: AddressFlowNavigator = navigator
    override suspend fun invoke(): Any? = delegate.goToStoreRatingPrompt()
}
