/*
 * Starts a fleets fetch from the default source, passing false.
 */
package app.offer

import fleet.FleetsFetchSource

internal class FetchFleetsContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() { viewModel.fleetsFlow.invoke(FleetsFetchSource.DEFAULT, false) }
}
