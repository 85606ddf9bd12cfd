/*
 * Lets code that expects a () -> Unit trigger the book button handler on one bound view model.
 */
package app.offer

// Function reference to OfferViewModelImpl.onBookButtonClick
internal class OnBookButtonClickReference(private val receiver: OfferViewModelImpl) : () -> Unit {
    override fun invoke() = receiver.onBookButtonClick()
}
