/*
 * Records the acknowledged flag with the business payment repository, then refreshes the booking
 * state.
 */
package app.offer

internal class BusinessPaymentAcknowledgedContinuation(
    private val viewModel: OfferViewModelImpl,
    private val acknowledged: Boolean,
) {
    suspend fun invoke() {
        viewModel.businessPaymentRepository.acknowledge(acknowledged)
        viewModel.refreshBookingState()
    }
}
