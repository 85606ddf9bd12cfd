/*
 * A view model that builds on CardDetailsViewModel and moves one card between the form fields and
 * a DomainCard. initScreen loads a saved card into card and the fields through loadCard. getCard
 * rebuilds the card from the base class's fields (fCardNumber, fExpiry, cardholderName,
 * zipOrPostal, inputCountry). onCardSaved hands that card to the save use case on the IO
 * dispatcher. In an edit, number, last4, brand and dataSourceId come from card, which stays null
 * until the load succeeds.
 */
package payments.carddetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.payment.CardBrand
import cardnumber.CardNumberLimits
import cells.CellIcon
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import common.Event
import core.DeviceUtils
import countrydetails.CountryDetailsProvider
import dialog.buildErrorDialog
import forms.ToolbarState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PaymentRepository
import result.Result
import settings.SettingsStore
import tracking.EventDispatcher
import usecase.SaveCardUseCase
import validation.CardValidator
import com.stripe.android.model.CardBrand as NetworkBrand

/**
 * The card form: a new card ([cardId] null) or the changes to the saved card [cardId], whose number
 * stays as it is. A valid card is saved ([saveCardUseCase]); once it is, the payment methods are told
 * ([onPaymentMethodUpdated]) and the form closes ([onDismiss]). A refused save shows the use case's
 * message and keeps the form.
 */
class AddCardViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    cardValidator: CardValidator,
    cardNumberLimits: CardNumberLimits,
    settingsStore: SettingsStore,
    countryDetailsProvider: CountryDetailsProvider,
    private val saveCardUseCase: SaveCardUseCase,
    private val tracker: EventDispatcher,
    private val cardId: String?,
    private val onPaymentMethodUpdated: () -> Unit,
    onDismiss: () -> Unit,
) : CardDetailsViewModel(application, paymentRepository, cardValidator, cardNumberLimits, settingsStore, countryDetailsProvider, onDismiss) {

    init {
        // The base class wrote the toolbar before cardId was set; an edit gets its own title.
        if (cardId != null) {
            // The back arrow calls requestDismiss, the same way out that a successful save takes.
            toolbarState.postValue(ToolbarState(title = getTitle(), subtitle = getSubtitle(), navIconState = CellIcon(R.drawable.ic_arrow_left, action = ::requestDismiss)))
        }
    }

    /**
     * populateFields always runs first. A new card stops there, while an edit shows loading state
     * 2 until the fetch ends with 0 on success or 1 on error.
     */
    override fun initScreen() {
        populateFields()
        val id = cardId ?: return
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = paymentRepository.getCard(id)) {
                is Result.Success -> {
                    // card is set before loadCard runs, so a later getCard can read the saved
                    // number, last4, brand and dataSourceId.
                    card = result.data
                    loadCard(result.data)
                    setLoadingState(0)
                }
                is Result.Error -> setLoadingState(1)
            }
        }
    }

    override fun getTitle(): String =
        DeviceUtils.getString(this, if (cardId == null) R.string.payment_methods_add_card else R.string.credit_card_actions_edit)

    override fun getSubtitle(): String = DeviceUtils.getString(this, R.string.card_details_subtitle)

    /**
     * This one flag chooses between typed and saved values in getCard and keeps the number field
     * locked in an edit.
     */
    override fun isCardNumberEditable(): Boolean = cardId == null

    /**
     * For a new card typed as 4242424242424242, last4 is "4242" and the brand comes from brandOf.
     * An edit keeps the saved number, last4 and brand. id is empty for a new card. For the
     * country, a typed name that matches no supported locale's display name is sent as typed.
     */
    override fun getCard(): DomainCard? {
        val number = if (isCardNumberEditable()) fCardNumber else card?.number
        return DomainCard(
            id = cardId.orEmpty(),
            dataSourceId = card?.dataSourceId,
            last4 = if (isCardNumberEditable()) fCardNumber.takeLast(4) else card?.last4,
            brand = if (isCardNumberEditable()) brandOf(fCardNumber) else card?.brand,
            number = number,
            cvc = fCvc,
            expMonth = parseExpiryMonth(fExpiry),
            expYear = parseExpiryYear(fExpiry),
            name = cardholderName,
            postalCode = zipOrPostal,
            // The country is typed by name; the card carries its ISO code.
            country = supportedLocales.firstOrNull { it.displayCountry.equals(inputCountry, ignoreCase = true) }?.country ?: inputCountry,
        )
    }

    override fun loadCard(card: DomainCard) {
        // The expiry becomes MMYY: expMonth 3 and expYear 2027 give "03" + "27" = "0327". A null
        // month or year is left out, so only the other half remains.
        fExpiry = listOfNotNull(card.expMonth?.toString()?.padStart(2, '0'), card.expYear?.rem(100)?.toString()?.padStart(2, '0')).joinToString("")
        cardholderName = card.name.orEmpty()
        zipOrPostal = card.postalCode.orEmpty()
        // The stored ISO code is shown as the default locale's country name, which getCard maps
        // back to a code by that same name.
        inputCountry = card.country?.let { code -> java.util.Locale("", code).displayCountry }.orEmpty()
        // The number field shows only last4 in the display format and is disabled, in line with
        // isCardNumberEditable.
        cardNumberField.value = cardNumberField.value.copy(text = DeviceUtils.getString(this, R.string.credit_card_display_format).format(card.last4.orEmpty()), isEnabled = false)
        expiryDateField.value = expiryDateField.value.copy(text = fExpiry)
        nameField.value = nameField.value?.copy(text = cardholderName)
        postalCodeField.value = postalCodeField.value?.copy(text = zipOrPostal)
        countryField.value = countryField.value?.copy(text = inputCountry)
    }

    override fun onCardSaved() {
        val card = getCard() ?: return
        // The button shows loading before the coroutine starts. postValue is used because the
        // result comes back on an IO thread.
        saveButtonState.postValue(saveButtonState.value?.copy(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            val result = saveCardUseCase.saveCreditCard(card)
            // Loading is cleared before the result is handled, so after a refused save the button
            // is usable again next to the error dialog.
            saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            when (result) {
                is Result.Success -> {
                    // The payment methods are told before the form closes.
                    onPaymentMethodUpdated()
                    requestDismiss()
                }
                is Result.Error -> messageEvent.postValue(Event(buildErrorDialog(result.error?.message, getApplication(), null, null)))
            }
        }
    }

    /**
     * Stripe's brand lookup is read from the typed number. Any brand not listed here, Stripe's
     * Unknown included, becomes UNKNOWN.
     */
    private fun brandOf(number: String): CardBrand = when (NetworkBrand.fromCardNumber(number)) {
        NetworkBrand.AmericanExpress -> CardBrand.AMEX
        NetworkBrand.DinersClub -> CardBrand.DINERS
        NetworkBrand.Discover -> CardBrand.DISCOVER
        NetworkBrand.JCB -> CardBrand.JCB
        NetworkBrand.MasterCard -> CardBrand.MASTERCARD
        NetworkBrand.UnionPay -> CardBrand.UNION
        NetworkBrand.Visa -> CardBrand.VISA
        else -> CardBrand.UNKNOWN
    }
}
