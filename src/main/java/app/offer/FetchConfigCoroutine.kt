/*
 * Suspends through the flexible, bookable and passenger state loads, in order.
 */
package app.offer

internal suspend fun OfferViewModelImpl.fetchConfig() {
    loadFlexibleState()
    loadBookableState()
    loadPassengerState()
}
