/*
 * Backs a payment card form. populateFields builds the Compose field states and wires their change
 * callbacks. Those callbacks filter raw input into the f-prefixed strings and check the card
 * returned by the subclass's getCard as the user types. Country locales load on an IO coroutine
 * into a thread-safe list, and the country field's text is matched against that list to pick
 * postal-code labels and messages. Saving runs validateCard on an IO coroutine, writes every
 * field's error in one pass, and calls onCardSaved only when all checks pass.
 */
package payments.carddetail

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.CardBrand
import b2.j0
import base.BaseViewModel
import base.DeviceUtils
import cardnumber.CardNumberLimits
import cells.CellIcon
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import country.CountryDetails
import countrydetails.CountryDetailsProvider
import formatters.CardNumberFormatter
import formatters.ExpiryDateFormatter
import forms.ButtonState
import forms.EmailFormState
import forms.ToolbarState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PaymentRepository
import settings.SettingsStore
import utils.MapUtils
import validation.CardValidator
import validation.ValidationError
import validation.ValidationResult
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Subclasses supply the card, the titles and the save handling. They also decide whether the name,
 * country/postal and card-number fields take part in display and validation.
 */
abstract class CardDetailsViewModel(
    application: Application,
    internal val paymentRepository: PaymentRepository,
    internal val cardValidator: CardValidator,
    private val cardNumberLimits: CardNumberLimits,
    internal val settingsStore: SettingsStore,
    internal val countryDetailsProvider: CountryDetailsProvider,
    private val dismissCallback: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Not read anywhere in this class; clearFields resets it to null together with card.
     */
    internal var cardToken: String? = null
    internal var card: DomainCard? = null
    /**
     * Written from the IO coroutine in populateFields and read on the UI side by
     * findLocaleForCountry. A copy-on-write list lets iteration work on a snapshot while loading
     * appends to it.
     */
    internal val supportedLocales: MutableList<Locale> = CopyOnWriteArrayList()

    /**
     * Holds the last accepted raw input: card number with spaces removed, expiry digits only
     * (MMYY), and CVC as typed.
     */
    internal var fCardNumber = ""
    internal var fExpiry = ""
    internal var fCvc = ""
    internal var cardholderName = ""
    internal var zipOrPostal = ""
    internal var inputCountry = ""

    /**
     * getTitle and getSubtitle run while this base class is being constructed. Overrides must
     * therefore not depend on subclass state that is initialised later.
     */
    val toolbarState = MutableLiveData<ToolbarState>().apply {
        postValue(ToolbarState(
            title = getTitle(),
            subtitle = getSubtitle(),
            navIconState = CellIcon(R.drawable.ic_arrow_left, action = ::requestDismiss),
        ))
    }
    /**
     * postValue hands the value to the main thread later, so the value can still be null right
     * after construction.
     */
    val saveButtonState = MutableLiveData<ButtonState>().apply {
        postValue(
            ButtonState(
                name = DeviceUtils.getString(this@CardDetailsViewModel, R.string.payments_screen_button_save),
                action = ::onSaveSelected,
            )
        )
    }

    internal var cardNumberField: MutableState<EmailFormState> = mutableStateOf(EmailFormState())
    internal var expiryDateField: MutableState<EmailFormState> = mutableStateOf(EmailFormState())
    internal var cvcField: MutableState<EmailFormState> = mutableStateOf(EmailFormState())
    /**
     * The optional fields stay null until populateFields builds them. Every later update uses
     * ?.copy, so it does nothing while a field is null.
     */
    internal var nameField: MutableState<EmailFormState?> = mutableStateOf(null)
    internal var countryField: MutableState<EmailFormState?> = mutableStateOf(null)
    internal var postalCodeField: MutableState<EmailFormState?> = mutableStateOf(null)

    /**
     * Called only from onSaveSelected, on the IO coroutine, after validateCard returns true.
     */
    internal abstract fun onCardSaved()
    /**
     * Called after every number, CVC and expiry edit and on save. The card it returns is what the
     * validator checks, so it should reflect the current f-prefixed input.
     */
    abstract fun getCard(): DomainCard?
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    internal abstract fun loadCard(card: DomainCard): Unit
    /**
     * When false, the country and postal fields are never built and
     * computePostalCodeAndCountryErrors reports no errors.
     */
    internal open fun isCountrySelectable(): Boolean = true
    internal open fun isNameRequired(): Boolean = true
    /**
     * When false, the number field is built disabled, enableFields keeps it disabled, and
     * validateCard skips the number check.
     */
    internal open fun isCardNumberEditable(): Boolean = true

    override fun requestDismiss() {
        dismissCallback.invoke()
    }

    protected open fun invalidCvcMessage(): String {
        return DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_cvc)
    }

    protected open fun invalidExpiryMessage(): String {
        return DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_expiry_date)
    }

    /**
     * Replaces every field state with an empty one, dropping any text shown so far. The card
     * number field gets initial focus.
     */
    internal open fun populateFields() {
        setLoadingState(2)

        cardNumberField.value = EmailFormState(
            label = DeviceUtils.getString(this, R.string.payment_method_add_card_number_placeholder),
            hint = DeviceUtils.getString(this, R.string.payment_method_add_card_number_placeholder),
            requestFocus = true,
            isEnabled = isCardNumberEditable(),
            text = "",
            formatterRef = createCardNumberFormatter(),
            onChanged = ::onCardNumberChanged,
        )
        expiryDateField.value = EmailFormState(
            label = DeviceUtils.getString(this, R.string.payment_method_add_card_expiration_date_placeholder),
            hint = DeviceUtils.getString(this, R.string.payment_method_add_card_expiration_date_placeholder),
            requestFocus = false,
            text = "",
            formatterRef = ExpiryDateFormatter(),
            onChanged = ::onExpiryDateChanged,
        )
        cvcField.value = EmailFormState(
            label = DeviceUtils.getString(this, R.string.payment_method_add_card_cvc_placeholder),
            hint = DeviceUtils.getString(this, R.string.payment_method_add_card_cvc_placeholder),
            requestFocus = false,
            text = "",
            onChanged = ::onCvcChanged,
        )

        // The name field only stores its text; it is checked only on save.
        if (isNameRequired()) {
            nameField.value = EmailFormState(
                label = DeviceUtils.getString(this, R.string.payment_method_add_card_name_placeholder),
                hint = DeviceUtils.getString(this, R.string.payment_method_add_card_name_placeholder),
                requestFocus = false,
                text = "",
                onChanged = { cardholderName = it },
            )
        }

        if (isCountrySelectable()) {
            // The onChanged order matters: the country text is stored before the postal label is
            // recomputed, because getPostalCodeLabel reads the field text. Editing the country
            // also clears its error.
            countryField.value = EmailFormState(
                label = DeviceUtils.getString(this, R.string.payment_method_add_card_country_placeholder),
                hint = DeviceUtils.getString(this, R.string.payment_method_add_card_country_placeholder),
                requestFocus = false,
                text = "",
                onChanged = {
                    inputCountry = it
                    countryField.value = countryField.value?.copy(text = it, error = null)
                    postalCodeField.value = postalCodeField.value?.copy(label = getPostalCodeLabel(), hint = getPostalCodeLabel())
                },
                onValidChanged = { isValid ->
                    if (isValid.not()) {
                        // A valid report leaves any earlier country error in place; only onChanged
                        // clears it.
                        countryField.value = countryField.value?.copy(error = DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_country))
                    }
                },
            )
        }

        if (isCountrySelectable()) {
            // Built after the country field but before any locales have loaded, so its first label
            // is the generic fallback from getPostalCodeLabel.
            postalCodeField.value = EmailFormState(
                label = getPostalCodeLabel(),
                hint = getPostalCodeLabel(),
                requestFocus = false,
                text = "",
                onChanged = { zipOrPostal = it },
            )
        }

        // Only the success branch adds locales. On failure the list stays as it was, and the
        // country text then matches nothing.
        viewModelScope.launch(Dispatchers.IO) {
            loadCountries(SettingsStore.SupportedLocaleParameters.PaymentsScreen)
                .onSuccess { countryList ->
                    supportedLocales.addAll(countryList)
                }
        }.invokeOnCompletion {
            // invokeOnCompletion fires when the job finishes, whether it succeeded, failed or was
            // cancelled.
            hideLoading()
        }

        hideLoading()
    }

    /**
     * The default formatter uses the same limits that onCardNumberChanged uses to cap the number's
     * length.
     */
    open fun createCardNumberFormatter(): j0 = CardNumberFormatter(cardNumberLimits)

    protected open fun hideLoading() {
        setLoadingState(0)
    }

    /**
     * A null card returns false without touching any field. Every check runs before any error is
     * written, so all fields show their messages together instead of stopping at the first
     * failure.
     */
    private suspend fun validateCard(card: DomainCard?): Boolean {
        if (card == null) {
            return false
        }

        // A check that is turned off yields null, which counts as passing.
        val cardNoError = if (isCardNumberEditable()) {
            when (cardValidator.validateCardNumber(card)) {
                is ValidationResult.Invalid -> DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_card_number)
                is ValidationResult.Valid -> null
            }
        } else null

        val expiryDateError = when (cardValidator.validateExpiry(card)) {
            is ValidationResult.Invalid -> invalidExpiryMessage()
            is ValidationResult.Valid -> null
        }
        val cvcError = cvcErrorFor(card)

        val nameError = if (isNameRequired()) {
            when (cardValidator.validateName(card)) {
                is ValidationResult.Invalid -> DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_name)
                is ValidationResult.Valid -> null
            }
        } else null

        // The helper returns exactly two entries, postal first and country second, and the
        // destructuring relies on that order.
        val (zipOrPostalError, inputCountryError) = computePostalCodeAndCountryErrors(card)

        cardNumberField.value = cardNumberField.value.copy(error = cardNoError)
        expiryDateField.value = expiryDateField.value.copy(error = expiryDateError)
        cvcField.value = cvcField.value.copy(error = cvcError)
        nameField.value = nameField.value?.copy(error = nameError)
        postalCodeField.value = postalCodeField.value?.copy(error = zipOrPostalError)
        countryField.value = countryField.value?.copy(error = inputCountryError)

        // True only when all six error slots are null; disabled checks contribute null.
        return nameError == null &&
                cardNoError == null &&
                expiryDateError == null &&
                cvcError == null &&
                zipOrPostalError == null &&
                inputCountryError == null
    }

    /**
     * Shared by the save check and by onCvcChanged, so both show the same overridable message.
     */
    private fun cvcErrorFor(card: DomainCard): String? {
        return when (cardValidator.validateCvc(card)) {
            is ValidationResult.Invalid -> invalidCvcMessage()
            is ValidationResult.Valid -> null
        }
    }

    /**
     * When no supported locale matches the country text, the validator receives a default
     * CountryDetails().
     */
    private suspend fun computePostalCodeAndCountryErrors(card: DomainCard): List<String?> {
        if (!isCountrySelectable()) {
            return listOf(null, null)
        }

        return when (
            val postalAndCountryResult = cardValidator.validatePostalCodeAndCountry(
                card,
                findLocaleForCountry()?.let { countryDetailsProvider.getCountryDetails(it) } ?: CountryDetails(),
            )
        ) {
            is ValidationResult.Invalid -> {
                val errors = postalAndCountryResult.errors
                // Locale.UK.country is "GB". Canada and any unmatched country share the combined
                // zip/postal message, while GB and US get their own wording.
                val zipOrPostalError = if (errors?.contains(ValidationError.POSTAL_CODE_VALIDATION_ERROR) == true) {
                    when (findLocaleForCountry()?.country) {
                        Locale.CANADA.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_zip_postal_invalid)
                        Locale.UK.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_postcode_invalid)
                        Locale.US.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_zip_invalid)
                        else -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_zip_postal_invalid)
                    }
                } else null

                // The postal and country errors are chosen independently, so either, both or
                // neither can be set from one Invalid result.
                val countryError = if (errors?.contains(ValidationError.COUNTRY_VALIDATION_ERROR) == true) {
                    DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_country)
                } else null

                listOf(zipOrPostalError, countryError)
            }
            is ValidationResult.Valid -> listOf(null, null)
        }
    }

    /**
     * For example, country text "united states" matches the locale whose displayCountry is "United
     * States" and yields the zip-code label. An empty list or no match gives the generic
     * zip/postal label.
     */
    internal fun getPostalCodeLabel(): String {
        return when (findLocaleForCountry()?.country) {
            Locale.CANADA.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_label_postal_code)
            Locale.UK.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_label_postcode)
            Locale.US.country -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_label_zip_code)
            else -> DeviceUtils.getString(this, R.string.payment_method_add_card_address_label_zip_postal_code)
        }
    }

    /**
     * Compares against displayCountry in the device's default language, ignoring case, and returns
     * the first match. A null country field or no match returns null.
     */
    private fun findLocaleForCountry(): Locale? {
        for (l in supportedLocales) {
            if (l.displayCountry.equals(countryField.value?.text, ignoreCase = true)) return l
        }
        return null
    }

    internal open fun onCardNumberChanged(number: String) {
        // The limit is looked up from the raw text as typed.
        val lim = cardNumberLimits.limitFor(number)
        val maxLength = lim.maxLength
        // Input whose stripped length exceeds the limit is rejected and the previous number kept.
        // With a 16-digit limit, a 17th digit leaves fCardNumber unchanged.
        fCardNumber = if (MapUtils.stripSpaces(number).length <= maxLength) {
            MapUtils.stripSpaces(number)
        } else fCardNumber
        cardNumberField.value = cardNumberField.value.copy(text = fCardNumber)

        getCard()?.let {
            when (val result = cardValidator.validateCardNumber(it)) {
                is ValidationResult.Invalid -> {
                    // A length-only failure returns early, so a number still being typed shows no
                    // error and any earlier error stays.
                    if (result.errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) == true) {
                        return
                    } else {
                        cardNumberField.value = cardNumberField.value.copy(
                            text = fCardNumber,
                            error = DeviceUtils.getString(this, R.string.payment_method_add_card_invalid_card_number)
                        )
                    }
                }
                is ValidationResult.Valid -> cardNumberField.value = cardNumberField.value.copy(
                    text = fCardNumber,
                    error = null
                )
            }
        }
    }

    internal open fun onCvcChanged(cvc: String) {
        // At most four characters are accepted; a fifth leaves fCvc unchanged.
        fCvc = if (cvc.length <= 4) cvc else fCvc
        cvcField.value = cvcField.value.copy(text = fCvc)

        getCard()?.let {
            // With an unknown brand the CVC error is left as it was, neither set nor cleared.
            if (it.brand != CardBrand.UNKNOWN) {
                cvcField.value = cvcField.value.copy(error = cvcErrorFor(it))
            }
        }
    }

    internal open fun onExpiryDateChanged(date: String) {
        // Non-digits are removed first, so "12/3" becomes "123". At most four digits (MMYY) are
        // kept, and a fifth is rejected.
        fExpiry = if (MapUtils.stripNonDigits(date).length < 5) {
            MapUtils.stripNonDigits(date)
        } else fExpiry
        expiryDateField.value = expiryDateField.value.copy(text = fExpiry)

        getCard()?.let {
            when (val result = cardValidator.validateExpiry(it)) {
                is ValidationResult.Invalid -> {
                    // An error is shown only when all four digits are present and the expiry is
                    // still invalid. Partial input returns without changing the error.
                    if (result.errors?.contains(ValidationError.LENGTH_VALIDATION_ERROR) == true) return
                    if (fExpiry.length == 4) {
                        expiryDateField.value = expiryDateField.value.copy(
                            text = fExpiry,
                            error = invalidExpiryMessage()
                        )
                    } else {
                        return
                    }
                }
                is ValidationResult.Valid -> {
                    expiryDateField.value = expiryDateField.value.copy(
                        text = fExpiry,
                        error = null
                    )
                }
            }
        }
    }

    private fun onSaveSelected() {
        // The whole save check, including the validator calls and field updates, runs on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            if (validateCard(getCard())) {
                onCardSaved()
            }
        }
    }

    /**
     * The save button is updated through postValue, while the field states are set directly. The
     * number field stays disabled when it is not editable.
     */
    fun enableFields() {
        saveButtonState.postValue(saveButtonState.value?.copy(isEnabled = true))
        cardNumberField.value = cardNumberField.value.copy(isEnabled = isCardNumberEditable())
        expiryDateField.value = expiryDateField.value.copy(isEnabled = true)
        cvcField.value = cvcField.value.copy(isEnabled = true)
        nameField.value = nameField.value?.copy(isEnabled = true)
        postalCodeField.value = postalCodeField.value?.copy(isEnabled = true)
        countryField.value = countryField.value?.copy(isEnabled = true)
    }

    /**
     * Leaves the optional fields null, so populateFields must run again before the form is usable.
     * The country list is also emptied until it reloads.
     */
    internal open fun clearFields() {
        supportedLocales.clear()
        cardToken = null
        card = null
        cardNumberField.value = EmailFormState()
        expiryDateField.value = EmailFormState()
        cvcField.value = EmailFormState()
        nameField.value = null
        countryField.value = null
        postalCodeField.value = null
    }

    // The expiry is entered as MMYY, so the two-digit year is taken as 20YY.
    fun parseExpiryYear(expiry: String?): Int? = expiry
        ?.takeIf { it.length == 4 }
        ?.substring(2, 4)
        ?.toIntOrNull()
        ?.let { it + 2000 }

    /**
     * Takes the first two of exactly four characters. For example, "0727" gives 7; any other
     * length or a non-numeric prefix gives null.
     */
    fun parseExpiryMonth(expiry: String?): Int? = expiry
        ?.takeIf { it.length == 4 }
        ?.substring(0, 2)
        ?.toIntOrNull()
}
