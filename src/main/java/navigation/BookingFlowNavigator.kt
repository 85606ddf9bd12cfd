package navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import domain.DomainNavigationParams
import java.time.ZonedDateTime
import result.Result

/**
 * The delivery flow's steps on the booking host. The bindings call some steps by other names than
 * the coordinator writes them; those names hand on to the coordinator's members.
 */
interface BookingFlowNavigator {
    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun showPaymentError()

    fun showErrorDialog()

    fun showNoConnection()

    fun showAlert(addressId: String, addressDetails: String)

    fun showFavourite(favourite: DomainFavourite)

    fun showMessage(card: DomainNavigationParams.Card)

    fun showCardDetails(card: DomainCard)

    fun showDeliveryOption(card: DomainNavigationParams.Card)

    fun showDeliveryDetails()

    fun showPaymentSheet()

    fun showSummary()

    fun showSuccess()

    fun navigateBack()

    fun navigateToConfirmation()

    fun handleEvent(event: DomainNavigationParams.CreateFavouriteParams)

    suspend fun onDeliveryConfirmed()

    suspend fun onPaymentAuthorizationDismissed()

    suspend fun onDeliveryOrderDismissed()

    suspend fun onDeliveryOrderChanged(params: DomainNavigationParams)

    suspend fun checkTimeSlot(time: ZonedDateTime): Result<ZonedDateTime>

    suspend fun checkTimeRange(startTime: ZonedDateTime, endTime: ZonedDateTime): Result<ZonedDateTime>

    fun onDateDismissed()

    fun onDeliveryAddressDismissed()

    fun onPickupAddressDismissed()

    fun onEditCardDismissed()

    fun onPaymentDismissed()

    fun goToAddCreditCard()

    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) = handleEvent(params)

    fun goToFavouriteActions(favourite: DomainFavourite) = showFavourite(favourite)

    fun goToCreditCardActions(card: DomainCard) = showCardDetails(card)

    suspend fun goToTimePicker(time: ZonedDateTime): Result<ZonedDateTime> = checkTimeSlot(time)

    /** The date picker between [from] and [to]: the time range's check, when both are given. */
    suspend fun goToDatePicker(from: ZonedDateTime?, to: ZonedDateTime?): Result<ZonedDateTime>? =
        if (from != null && to != null) checkTimeRange(from, to) else null

    suspend fun onPaymentAuthorizationError() = showPaymentError()
}
