/*
 * Drives a screen where the user sets a tip either as a percentage or as a fixed amount and then
 * submits it. load fetches the saved tip, records it as the baseline and selects its type.
 * selectType and onAmountInputChanged then run input through the formatter for that type, keep
 * textState showing the type's prefix, and recheck whether the submit button is enabled. The
 * button action built in init submits through the percentage or fixed submitter according to type,
 * and subclasses react through the abstract hooks. Percentage and amount texts live in separate
 * fields, so switching type restores each type's last entry.
 */
package app.settip

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import base.BaseViewModel
import base.DeviceUtils
import com.belronex.passengerapp.PassengerAppApplication
import com.lehweride2.passengerapp.R
import discount.DiscountType
import event.Event
import formatter.TipInputFormatter
import kotlinx.coroutines.launch
import repository.TipRepository
import result.PaymentOutcome
import result.Result
import ry.p0_2
import ui.ButtonState
import ui.ToolbarState
import usecase.SubmitTipUseCase
import validation.TipValidator
import widget.CellIcon
import java.text.DecimalFormat
import java.util.Currency

/**
 * Subclasses supply the titles, the reload behaviour and the submit hooks; onDismiss is optional,
 * and without it requestDismiss does nothing.
 */
abstract class SetTipViewModel constructor(
    application: Application,
    private val tipRepository: TipRepository,
    private val fixedTipSubmitter: SubmitTipUseCase,
    private val percentTipSubmitter: SubmitTipUseCase,
    private val percentageFormatter: TipInputFormatter,
    private val amountFormatter: TipInputFormatter,
    private val tipValidator: TipValidator,
    private val onDismiss: (() -> Unit)? = null
) : BaseViewModel(application) {

    val textState: MutableState<TextFieldValue> =
        mutableStateOf(TextFieldValue())

    val toolbarState = MutableLiveData<ToolbarState>()
    val currencySymbol = MutableLiveData<String>()
    val tipState = MutableLiveData<ButtonState>()

    var type: DiscountType? = null
    var amount: Double? = null
    /**
     * Values from the last successful load; isSubmittable compares against them so an unchanged
     * tip cannot be submitted.
     */
    private var previousType: DiscountType? = null
    private var previousAmount: Double? = null

    /**
     * Last accepted formatted text for each type; each one is kept while the other type is
     * selected.
     */
    private var amountText: String? = null
    private var amountPercentage: String? = null

    init {

        val currencyCode = DeviceUtils.getString(
            this,
            R.string.currency_iso_code
        )
        val currency = Currency.getInstance(currencyCode).symbol

        // A symbol longer than one character is cut to its last character, so a three-character
        // symbol shows only its third character.
        currency?.let {
            currencySymbol.value = if (it.length > 1) {
                currency.last().toString()
            } else {
                currency
            }
        }

        val title = getTitle()
        // The button starts disabled until isSubmittable accepts an input; its action reads type
        // when it is tapped, not when it is created.
        tipState.value = ButtonState(
            text = title,
            isLoading = false,
            enabled = false,
            action = {
                onSubmitStarted()
                setLoading(true)
                viewModelScope.launch(p0_2.b) {
                    when (type) {
                        DiscountType.PERCENTAGE -> {
                            // A missing or non-integer percentage ends the job without submitting;
                            // the completion handler still clears loading.
                            val percentage = amountPercentage?.toIntOrNull()
                                ?: return@launch
                            when (percentTipSubmitter.submit(percentage)) {
                                is PaymentOutcome.Success -> {
                                    // Clearing the stored percentage means selecting this type
                                    // again formats "0" instead of the submitted value.
                                    amountPercentage = null
                                    onSubmitSucceeded()
                                    requestDismiss()
                                }
                                is PaymentOutcome.Failure -> {
                                    onSubmitFailed()
                                    // On failure the screen stays open and a generic error dialog
                                    // event is posted; the entered text is kept so the user can
                                    // retry.
                                    uiEvents.postValue(Event(GenericDialogErrorEvent()))
                                }
                                else -> {}
                            }
                        }

                        DiscountType.AMOUNT -> {
                            val tipAmount = parsedAmount()
                                ?: return@launch
                            when (fixedTipSubmitter.submit(tipAmount)) {
                                is PaymentOutcome.Success -> {
                                    amountText = null
                                    onSubmitSucceeded()
                                    requestDismiss()
                                }
                                is PaymentOutcome.Failure -> {
                                    onSubmitFailed()
                                    uiEvents.postValue(Event(GenericDialogErrorEvent()))
                                }
                                else -> {}
                            }
                        }

                        else -> return@launch
                    }
                }.invokeOnCompletion(SubmitErrorHandler(this))
            }
        )
    }

    protected abstract fun onSubmitStarted()

    protected abstract fun onSubmitSucceeded()

    protected abstract fun onSubmitFailed()

    override fun refresh() {
        reloadData()
    }

    protected abstract fun reloadData()

    protected abstract fun getTitle(): String

    protected abstract fun getToolbarTitle(): String

    override fun requestDismiss() {
        onDismiss?.invoke()
    }

    protected open fun onTypeChanged() {
        // Nothing by default.
    }

    protected open fun onLoaded() {
        // Nothing by default.
    }

    open fun setLoading(
        isLoading: Boolean
    ) {
        // Only isLoading changes; text, enabled and action are carried over from the current
        // state.
        tipState.postValue(tipState.value?.copy(isLoading = isLoading))
    }

    private fun currentTypeSuffix() =
        typeSuffix(
            type
        )

    /**
     * Returns the localized percentage string for PERCENTAGE, the currency symbol (or empty if not
     * yet set) for AMOUNT, and empty for no type; updateTextState places it before the number.
     */
    protected fun typeSuffix(
        type: DiscountType?
    ) = when (type) {
        DiscountType.PERCENTAGE ->
        DeviceUtils.getString(
            this,
            R.string.generic_percentage
        )

        DiscountType.AMOUNT ->
        currencySymbol.value
            ?: ""

        else -> ""
    }

    protected fun updateTextState(
        text: String?
    ) {
        // Null becomes empty text, and the prefix is added only if missing, e.g. with AMOUNT and
        // symbol "$", "12" becomes "$12" and "$12" stays as it is; the cursor goes to the end,
        // index 3.
        val safeText = text ?: ""
        val output =
            if (!safeText.startsWith(currentTypeSuffix())) currentTypeSuffix() + safeText
            else safeText
        textState.value = TextFieldValue(
            output,
            TextRange(
                start = output.length,
                end = output.length
            )
        )
    }

    /**
     * Parses with the default-locale DecimalFormat, so separators follow the device locale; null
     * when no amount text has been accepted yet.
     */
    protected fun parsedAmount() =
        amountText?.let { DecimalFormat.getInstance().parse(it)?.toDouble() }

    /**
     * True only when type or amount differs from the loaded baseline and the validator accepts the
     * current value for the selected type. For example, a tip loaded as 15 percent and retyped as
     * 15 gives false; with no type it is always false.
     */
    fun isSubmittable(): Boolean {
        if (type != previousType || amount != previousAmount) {
            if (
                when (type) {
                    DiscountType.PERCENTAGE ->
                        tipValidator.isValidPercentage(amountPercentage?.toIntOrNull())
                    DiscountType.AMOUNT ->
                        tipValidator.isValidAmount(parsedAmount())
                    else -> false
                }
            ) {
                return true
            }
        }
        return false
    }

    open fun load() {
        toolbarState.postValue(
            ToolbarState(
                title = getToolbarTitle(),
                iconLeft =
                    CellIcon(
                        icon =
                            R.drawable.ic_arrow_left,
                        action =
                            ::requestDismiss
                    )
            )
        )

        // The screen state is set to 2 before the fetch and to 0 after either a success or an
        // error.
        setScreenState(2)
        viewModelScope.launch(p0_2.b) {
            when (val result = tipRepository.getTip(forceRefresh = true)) {
                is Result.ResultSuccess -> {
                    val tip = result.data.details
                    type = tip.type
                    amount = tip.amountAsType
                    previousType = type
                    // Recording the baseline here keeps the loaded tip itself from enabling the
                    // button.
                    previousAmount = amount
                    // Runs the loaded number through the formatter for its type, which fills that
                    // type's stored text, amount and textState.
                    applyAmountText(tip.amountAsType.toString())
                    setScreenState(0)
                }
                is Result.ResultError -> {
                    // The error path leaves previousType null, so any valid percentage the user
                    // enters differs from the baseline and is submittable.
                    type = DiscountType.PERCENTAGE
                    setScreenState(0)
                }
                else -> {}
            }
            onLoaded()
            // selectType runs after onLoaded, reapplying the stored text and recomputing whether
            // the button is enabled.
            type?.let(::selectType)
        }
    }

    /**
     * Passes the current text and the change to the formatter with a digit limit read from
     * resources. A non-null result becomes the stored text, the numeric amount and the displayed
     * text, while null changes nothing and returns the previous text.
     */
    protected fun formatAmount(
        amount: String? = "",
        amountChange: String?
    ) =
        amountFormatter.format(
            amount = amount,
            amountChange = amountChange,
            maxDigits =
                (getApplication<PassengerAppApplication>()).resources.getInteger(
                    R.integer.currency_max_amount
                )
        )?.also {
            amountText = it
            this.amount = it.toDoubleOrNull()
            updateTextState(amountText)
        }
            ?: amountText

    /**
     * Works like formatAmount for the percentage text, with its own digit limit.
     */
    protected fun formatPercentage(
        amount: String? = "",
        amountChange: String?
    ) =
        percentageFormatter.format(
            amount = amount,
            amountChange = amountChange,
            maxDigits =
                (getApplication<PassengerAppApplication>()).resources.getInteger(
                    R.integer.percentage_max_amount
                )
        )?.also {
            amountPercentage = it
            this.amount = it.toDoubleOrNull()
            updateTextState(amountPercentage)
        }
            ?: amountPercentage

    /**
     * A null stored text is sent as "0", so a type with nothing entered still gets formatted text
     * and a prefix.
     */
    private fun applyAmountText(
        amountText: String?
    ) =
        when (type) {
            DiscountType.PERCENTAGE ->
                formatPercentage(
                    amountChange = amountText ?: "0"
                )
            DiscountType.AMOUNT ->
                formatAmount(
                    amountChange = amountText ?: "0"
                )
            else -> null
        }

    fun selectType(
        type: DiscountType
    ) {
        // Type must be set before applyAmountText, which picks the formatter from this field.
        this.type = type
        when (type) {
            DiscountType.PERCENTAGE ->
                applyAmountText(
                    amountPercentage
                )
            DiscountType.AMOUNT ->
                applyAmountText(
                    amountText
                )
            else -> {}
        }
        // Runs after the text is reformatted, so subclasses see the new type's text and amount.
        onTypeChanged()
        tipState.postValue(tipState.value?.copy(enabled = isSubmittable()))
    }

    fun onAmountInputChanged(input: String) {
        // The prefix is stripped from both the new input and the current text so only the number
        // reaches the formatter; with no type the prefix is empty and nothing is stripped.
        val inputText = input.replace(currentTypeSuffix(), "")
        val textState = textState.value
        val currentText = textState.text.replace(currentTypeSuffix(), "")
        if (!inputText.isBlank()) {
            when (type) {
                DiscountType.PERCENTAGE -> {
                    // Non-digits are dropped, so a typed decimal separator never reaches the
                    // percentage formatter; a current text of "0" is treated as the empty
                    // placeholder, so new digits replace it instead of being appended.
                    inputText
                        .filter { it.isDigit() }
                        .let {
                            // If we are modifying a pre-existing amount, update
                            // the current value
                            when (currentText) {
                                "0" ->
                                    formatPercentage(
                                        amountChange = it
                                    )
                                else ->
                                    formatPercentage(
                                        currentText,
                                        it
                                    )
                            }
                                ?.also(::updateTextState)
                        }
                }
                // Amount input is passed with its separators intact, together with the current
                // text.
                DiscountType.AMOUNT ->
                    formatAmount(currentText, inputText)?.also(::updateTextState)
                else -> {}
            }
        } else {
            // Clearing the field resets the current type to "0" instead of leaving it empty.
            when (type) {
                DiscountType.PERCENTAGE -> formatPercentage(amountChange = "0")
                DiscountType.AMOUNT -> formatAmount(amountChange = "0")
                else -> {}
            }
        }
        // Enablement is recomputed after every input change, including the reset to "0".
        tipState.also { it.postValue(it.value?.copy(enabled = isSubmittable())) }
    }
}
