/*
 * Declares the booking screen's contract: showing loading, errors, messages and empty states;
 * loading, selecting, showing and confirming payment cards; handling favourites; and showing
 * driver pairing info. The data steps are suspending functions. The default members at the end
 * forward calls made under navigation names: most go to the members above, while
 * goToCreateFavourite goes to onEventTracked and end goes to endPairing.
 */
package presentation.view

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import domain.DomainNavigationParams
import screen.BaseView

interface BookingScreenView : BaseView {
    fun onBack()
    /**
     * refreshCards, loadPaymentMethods, confirmPayment and loadDriverInfo suspend, so callers must
     * run them inside a coroutine.
     */
    suspend fun refreshCards()
    fun showLoading()
    fun hideLoading()
    fun showError()
    suspend fun loadPaymentMethods()
    fun createFavourite(params: DomainNavigationParams.CreateFavouriteParams)
    fun showFavourite(favourite: DomainFavourite)
    fun onCardSelected(card: DomainNavigationParams.Card)
    fun hideCards()
    fun showCard(card: DomainCard)
    suspend fun confirmPayment()
    fun showConfirmation()
    fun showEmptyState()
    fun dismissDialog()
    fun showMessage(title: String, message: String)
    fun onRetry()
    fun setPaymentListener(card: DomainNavigationParams.Card)
    suspend fun loadDriverInfo()
    fun showPairingInfo(driver: DomainPairingInfo, vehicleDetails: String)

    // The steps under the names the bindings call them by, handed on to the members above.
    fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String) = showPairingInfo(pairingInfo, pairingIntentId)

    fun goToCreditCardActions(card: DomainCard) = showCard(card)

    fun dismissPaymentSelector() = hideCards()

    fun goToFavouriteActions(favourite: DomainFavourite) = showFavourite(favourite)

    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) = onEventTracked(params)

    fun end() = endPairing()
}
