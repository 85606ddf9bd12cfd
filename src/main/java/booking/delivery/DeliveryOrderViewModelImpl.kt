/*
 * Drives a delivery order form: it loads the pickup and destination addresses, sender name, order
 * id, payment method, booking date and fare into observable states that a screen renders. load()
 * fills the form, refresh() tracks the form being shown, and the package's callbacks re-run single
 * update steps after the user edits something. The confirmation button checks the required fields,
 * then starts one order submission at a time. Each submission result leads to a navigation
 * callback, a payment prompt or a dialog event. The plain fields (addresses, payment method, fare
 * text, scheduled time) are shared between these steps, and resetState() clears most of them.
 */
package booking.delivery

import analytics.EventDispatcher
import analytics.delivery.DeliveryFormShownEvent
import analytics.delivery.DeliveryRequestFailedEvent
import analytics.delivery.DeliveryRequestTappedEvent
import analytics.delivery.DeliveryRequestedEvent
import analytics.delivery.ScheduledDeliveryRequestFailedEvent
import analytics.delivery.ScheduledDeliveryRequestTappedEvent
import analytics.delivery.ScheduledDeliveryRequestedEvent
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import address.GetDeliveryAddressesUseCase
import app.di.BookingCapacityDispatchError
import app.di.BookingDateValidationError
import app.di.DeliveryCountValidationEvent
import app.di.DuplicatedPrebookErrorEvent
import app.di.GenericDialogErrorEvent
import app.di.NoCoverageDispatchError
import app.format.TimeFormatter
import app.payment.DomainPaymentMethod
import app.payment.getAccessibilityLabel
import app.payment.getDescription
import app.payment.getIncompleteCardError
import base.BaseViewModel
import base.getIcon
import base.getStringResource
import base.trackEvent
import bookingdate.GetBookingDateUseCase
import cell.CellIcon
import cell.CellModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import components.ButtonState
import components.EmailFormState
import components.ToolbarState
import domain.paymentmethod.PaymentMethodSetter
import fare.FareRepository
import feature.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import domain.DomainNavigationParams
import notice.NoticeState
import offer.FetchOfferUseCase
import order.CreateDeliveryUseCase
import payment.GetSelectedPaymentMethodUseCase
import pricing.FareFormatter
import profile.GetUserNameUseCase
import quote.FareType
import result.PaymentOutcome
import result.Result
import schedule.ScheduleState
import settings.DeliverySettings
import submission.CreateDeliveryResult
import util.Event
import util.letBoth
import wallet.WalletProvider
import java.time.ZonedDateTime
import ry.p0_2

/**
 * The lambda parameters are navigation steps the view model calls but does not own; onCreated
 * receives the created order's reference and id, in that order.
 */
class DeliveryOrderViewModelImpl(
    application: Application,
    private val bookingRepository: FetchOfferUseCase,
    private val addressProvider: GetDeliveryAddressesUseCase,
    private val nameProvider: GetUserNameUseCase,
    private val fareProvider: FareRepository,
    private val paymentProvider: GetSelectedPaymentMethodUseCase,
    private val paymentCardUpdater: PaymentMethodSetter,
    private val settings: DeliverySettings,
    private val orderSubmitter: CreateDeliveryUseCase,
    private val walletProvider: WalletProvider,
    private val dateProvider: GetBookingDateUseCase,
    private val schedulingEnabled: FeatureFlag<Boolean>,
    private val router: EventDispatcher,
    private val fareFormatter: FareFormatter,
    private val dateFormatter: TimeFormatter,
    private val onEditPickupAddress: () -> Unit,
    private val onEditDeliveryAddress: () -> Unit,
    private val onComplete: () -> Unit,
    private val onCreated: (String, String) -> Unit,
    private val onSubmitDelivery: suspend () -> Unit,
    private val onDismissed: () -> Unit,
    private val onCardSelected: (DomainNavigationParams.Card) -> Unit,
    private val onCloseRequested: suspend () -> Unit,
) : BaseViewModel(application), DeliveryOrderViewModel {

    /**
     * The override names do not match the backing fields, so the pairs are: deliveryOfferState
     * returns the payment summary, priceBreakdownState the toolbar, addressState the confirm
     * button and paymentMethodState the schedule row.
     */
    override val deliveryOfferState: MutableLiveData<NoticeState?>
        get() = summaryData
    override val priceBreakdownState: MutableLiveData<ToolbarState?>
        get() = headerState
    override val addressState: MutableLiveData<ButtonState?>
        get() = confirmationData
    override val paymentMethodState: MutableLiveData<ScheduleState?>
        get() = scheduleData
    /**
     * These getters read the var each time; resetState replaces pickupField and destinationField
     * with new MutableState objects, so a holder of the old object stops seeing updates until it
     * reads the property again.
     */
    override val pickupFormState: MutableState<EmailFormState>
        get() = pickupField
    override val destinationFormState: MutableState<EmailFormState>
        get() = destinationField
    override val orderIdFormState: MutableState<EmailFormState>
        get() = orderIdField
    override val nameFormState: MutableState<EmailFormState>
        get() = nameField

    /**
     * Non-null while a submission coroutine is running; sendDeliveryRequest uses it to drop repeat
     * taps.
     */
    private var submitJob: Job? = null
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null
    private var paymentMethod: DomainPaymentMethod? = null
    /**
     * Kept so that a PaymentMethodRequired result can replay the payment cell's click.
     */
    private var bookingSummary: NoticeState? = null
    /**
     * Non-null means the order is scheduled, which picks the scheduled variant of the tapped,
     * requested and failed analytics events.
     */
    private var scheduledTime: ZonedDateTime? = null
    /**
     * Null when the fare fetch failed or either address is missing; updateSummary then shows the
     * payment description as the title.
     */
    private var fareText: String? = null

    /**
     * The back arrow calls requestDismiss, so it clears the form before closing.
     */
    private val headerState = MutableLiveData<ToolbarState?>(
        ToolbarState(
            title = getStringResource(this, R.string.delivery_form_title),
            startItem = CellIcon(
                iconRes = R.drawable.ic_arrow_left,
                onClick = this::requestDismiss
            )
        )
    )
    private var pickupField = mutableStateOf(EmailFormState())

    private var destinationField = mutableStateOf(EmailFormState())

    private var orderIdField = mutableStateOf(EmailFormState())

    private var nameField = mutableStateOf(EmailFormState())

    private val summaryData = MutableLiveData<NoticeState?>()

    private val scheduleData = MutableLiveData<ScheduleState?>()

    /**
     * On tap the button first tracks the event, then checks pickup, destination and name for a
     * null or empty description and writes each result into that field's error. For example, with
     * an empty pickup and a filled destination and name, only the pickup shows the inline error
     * and nothing is sent. Errors are also cleared here, because a filled field gets error = null.
     */
    private val confirmationData = MutableLiveData<ButtonState?>(
        ButtonState(
            titleRes = getStringResource(this, R.string.delivery_form_confirmation_link),
            onClick = {
                val event = if (scheduledTime != null) ScheduledDeliveryRequestTappedEvent else DeliveryRequestTappedEvent
                trackEvent(this, router, event)
                val pickupError = if (pickupField.value.description.isNullOrEmpty()) {
                    getStringResource(this, R.string.delivery_form_inline_error_message)
                } else {
                    null
                }
                val destinationError = if (destinationField.value.description.isNullOrEmpty()) {
                    getStringResource(this, R.string.delivery_form_inline_error_message)
                } else {
                    null
                }
                val nameError =
                    if (nameField.value.description.isNullOrEmpty()) {
                        getStringResource(this, R.string.delivery_form_inline_error_message)
                    } else {
                        null
                    }
                pickupField.value = pickupField.value.copy(error = pickupError)
                destinationField.value = destinationField.value.copy(error = destinationError)
                nameField.value = nameField.value.copy(error = nameError)
                if (pickupError == null && destinationError == null && nameError == null) {
                    // The order id is not checked; only the three fields above must be filled
                    // before the request is sent.
                    viewModelScope.launch(p0_2.b) { fetchRoute() }
                }
            }
        )
    )

    /**
     * Posted on both success branches before the state is reset.
     */
    private var submitStatus = MutableLiveData<Event<DeliveryOrderSubmitted>>()

    // Only sends the request once both addresses are known
    private suspend fun fetchRoute() {
        letBoth(pickupAddress, destinationAddress) { _, _ ->
            sendDeliveryRequest()
        }
    }

    private fun setName(value: String) {
        nameField.value = nameField.value.copy(description = value)
    }

    private fun setOrderId(value: String) {
        orderIdField.value = orderIdField.value.copy(description = value)
    }

    /**
     * State is cleared synchronously, before the close callback runs in its coroutine.
     */
    override fun requestDismiss() {
        resetState()
        viewModelScope.launch(p0_2.b) { onCloseRequested() }
    }

    /**
     * Clears the addresses, payment method, fare and summary, so the next load() sees both
     * addresses null and quotes the fare again. orderIdField, nameField and scheduledTime stay as
     * they are.
     */
    private fun resetState() {
        bookingSummary = null
        pickupAddress = null
        destinationAddress = null
        paymentMethod = null
        fareText = null
        pickupField = mutableStateOf(EmailFormState())
        destinationField = mutableStateOf(EmailFormState())
        summaryData.postValue(null)
    }

    /**
     * Only tracks the failure event; the caller posts the matching dialog itself.
     */
    private fun navigateError() {
        val event = if (scheduledTime != null) ScheduledDeliveryRequestFailedEvent else DeliveryRequestFailedEvent
        trackEvent(this, router, event)
    }

    /**
     * Sets view state 2 before loading and 0 once loadForm returns. The date is fetched in a
     * separate coroutine, so it may arrive after the 0.
     */
    override fun load() {
        setViewState(2)
        viewModelScope.launch(p0_2.b) {
            // The reset flag is computed before loadForm stores the new addresses, so it is true
            // only on the first load or after resetState.
            loadForm(pickupAddress == null && destinationAddress == null)
            setViewState(0)
        }
    }

    /**
     * Steps run in order: addresses first, because updateFare needs them stored.
     */
    private suspend fun loadForm(reset: Boolean) {
        updateAddress()
        // The order id field is built only while empty, so a typed id survives later loads.
        if (orderIdField.value.description.isNullOrEmpty()) {
            orderIdField.value = EmailFormState(
                title = getStringResource(this, R.string.delivery_form_orderid_title),
                description = "",
                hint = getStringResource(this, R.string.delivery_form_orderid_input),
                onTextChanged = { orderId, _ -> setOrderId(orderId) },
                onClear = { setOrderId("") }
            )
        }

        updateName()
        updatePaymentInfo()
        // updateDate launches its own coroutine, so loadForm does not wait for the schedule row.
        updateDate()
        if (reset) {
            updateFare()
        }
    }

    /**
     * Reloads the payment method only when none is held, for example after the last selection was
     * rejected.
     */
    override fun refresh() {
        trackEvent(this, router, DeliveryFormShownEvent)
        if (paymentMethod == null) {
            viewModelScope.launch(p0_2.b) { updatePaymentInfo() }
        }
    }

    /**
     * A tap while a submission is running is ignored, because submitJob is still set.
     */
    fun sendDeliveryRequest() {
        if (submitJob == null) {
            submitJob = viewModelScope.launch(p0_2.b) { submitDeliveryRequest() }
        }
    }

    /**
     * The button shows loading until the result is handled; the final postValue at the end clears
     * it for every branch, including Cancelled.
     */
    private suspend fun submitDeliveryRequest() {
        confirmationData.postValue(confirmationData.value?.copy(isLoading = true))
        val result = orderSubmitter.createDelivery()
        // Cleared as soon as the call returns, so a new tap can submit again even while a dialog
        // from this result is showing.
        submitJob = null
        when (result) {
            is CreateDeliveryResult.Created -> {
                submitStatus.postValue(Event(DeliveryOrderSubmitted))
                // Cleared before onCreated navigates away, so returning to the form starts empty.
                resetState()
                onCreated(result.reference, result.id)
            }

            is CreateDeliveryResult.PaymentMethodRequired -> {
                // Reuses the summary cell's click (PaymentMethodSelectedRef) to open payment
                // selection; if no summary has been built yet, nothing opens.
                bookingSummary?.cell?.onClick?.invoke()
                confirmationData.postValue(confirmationData.value?.copy(isLoading = false))
            }

            is CreateDeliveryResult.CardVerificationRequired -> {
                val method = paymentMethod
                // Only a card can be verified; for any other method only the loading state is
                // cleared.
                if (method is DomainCard) {
                    onCardSelected(DomainNavigationParams.Card(method.id))
                }
                confirmationData.postValue(confirmationData.value?.copy(isLoading = false))
            }

            is CreateDeliveryResult.Accepted -> {
                submitStatus.postValue(Event(DeliveryOrderSubmitted))
                resetState()
                // scheduledTime is read after resetState, which keeps it, so the scheduled event
                // is still chosen correctly.
                val event = if (scheduledTime != null) ScheduledDeliveryRequestedEvent else DeliveryRequestedEvent
                trackEvent(this, router, event)
                onSubmitDelivery()
            }

            is CreateDeliveryResult.CapacityReached -> dialogEvent.postValue(Event(BookingCapacityDispatchError))

            is CreateDeliveryResult.NoCoverage -> dialogEvent.postValue(
                Event(
                    NoCoverageDispatchError(
                        onDismiss = ShowValidationErrorAction(this),
                    )
                )
            )

            is CreateDeliveryResult.DuplicatedPrebook -> dialogEvent.postValue(Event(DuplicatedPrebookErrorEvent))

            is CreateDeliveryResult.DeliveryCountError -> {
                // Both dialog buttons have their own handlers, and the failure is tracked as well.
                dialogEvent.postValue(
                    Event(
                        DeliveryCountValidationEvent(
                            positiveAction = ErrorDismissedRef(this),
                            onCancel = ErrorDismissedRefAlt(this)
                        )
                    )
                )
                navigateError()
            }

            is CreateDeliveryResult.InvalidBookingDate -> {
                dialogEvent.postValue(Event(BookingDateValidationError(BookingValidationErrorRef(this))))
                navigateError()
            }

            is CreateDeliveryResult.Cancelled -> {}

            else -> {
                // Any result not matched above gets the generic error dialog and a failure event.
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                navigateError()
            }
        }
        confirmationData.postValue(confirmationData.value?.copy(isLoading = false))
    }

    /**
     * Stores the time for the analytics choices, then builds the row. isVisible comes from the
     * feature flag on each call, and a null time gives no formatted text and the plain schedule
     * label.
     */
    private suspend fun updateSchedule(time: ZonedDateTime?) {
        scheduledTime = time
        scheduleData.postValue(
            ScheduleState(
                isVisible = schedulingEnabled.fetch(),
                formattedTime = if (time != null) dateFormatter.format(time) else null,
                button = ButtonState(
                    titleRes = getStringResource(
                        this,
                        if (time != null) {
                            // With a time set, the button offers to reset it instead of
                            // scheduling.
                            R.string.scheduled_delivery_reset_button
                        } else {
                            R.string.schedule_delivery_button
                        },
                    ),
                    onClick = ScheduleDeliveryClickRef(this),
                )
            )
        )
    }

    private fun requestEditPickupAddress() {
        onEditPickupAddress()
    }

    private fun requestEditDeliveryAddress() {
        onEditDeliveryAddress()
    }

    /**
     * On any non-success result the addresses and both fields keep their previous values. On
     * success either address may be null, which gives an empty description and then fails the
     * confirm check.
     */
    private suspend fun updateAddress() {
        when (val result = addressProvider.getAddresses()) {
            is Result.ResultSuccess -> {
                with(result.data) {
                    pickupAddress = pickup
                    destinationAddress = destination
                    // The whole state is rebuilt, which also drops any inline error left from an
                    // earlier tap.
                    pickupField.value = EmailFormState(
                        title = getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_pickup_title),
                        description = pickup?.description.orEmpty(),
                        hint = getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_pickup_input),
                        onClick = this@DeliveryOrderViewModelImpl::requestEditPickupAddress
                    )
                    destinationField.value = EmailFormState(
                        title = getStringResource(
                            this@DeliveryOrderViewModelImpl,
                            R.string.delivery_form_destination_title
                        ),
                        description = destination?.description.orEmpty(),
                        hint = getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_destination_input),
                        onClick = this@DeliveryOrderViewModelImpl::requestEditDeliveryAddress
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * A failed date fetch still posts a row, with time null, so the schedule button stays usable.
     */
    internal fun updateDate() {
        viewModelScope.launch(p0_2.b) {
            when (val result = dateProvider.getBookingDate()) {
                is Result.ResultSuccess -> updateSchedule(result.data)
                is Result.ResultError -> updateSchedule(null)
            }
        }
    }

    /**
     * Three outcomes: with no method the title asks the user to select one and there is no
     * subtitle; with a method but no fare the method's description (or "") is the title; with
     * both, the fare text is the title and the method's description the subtitle.
     */
    private fun updateSummary() {
        val method = paymentMethod
        val title = if (method == null) {
            getStringResource(
                this,
                R.string.booking_screen_button_selectPaymentMethod,
            )
        } else {
            fareText ?: method.getDescription(getApplication()) ?: ""
        }
        val description = if (fareText != null && method != null) {
            method.getDescription(getApplication())
        } else {
            null
        }
        // Whatever getIcon returns for a null method is used as is.
        val startIcon = getIcon(method)
        val icon = CellIcon(
            iconRes = startIcon
        )
        val accessibility =
            method?.getAccessibilityLabel(getApplication())
        val onClick = PaymentMethodSelectedRef(this)
        val noticeState = NoticeState(
            CellModel(
                title = title,
                subTitle = description,
                a11yLabel = accessibility,
                startItem = icon,
                onClick = onClick,
                offerExpirationText = method?.getIncompleteCardError(getApplication()),
            )
        )
        // Stored as well as posted, because submitDeliveryRequest reads the cell's click from this
        // copy.
        bookingSummary = noticeState
        summaryData.postValue(noticeState)
    }

    private suspend fun updateName() {
        // Fetched only while the name is empty, so an edited name is kept on reload; a later clear
        // makes the next load fetch it again.
        if (nameField.value.description.isNullOrEmpty()) {
            when (val result = nameProvider.getName()) {
                is Result.ResultSuccess -> {
                    nameField.value = EmailFormState(
                        title = getStringResource(this, R.string.delivery_form_name_title),
                        description = result.data,
                        hint = getStringResource(this, R.string.delivery_form_name_input),
                        onTextChanged = { name, _ -> setName(name) },
                        onClear = { setName("") }
                    )
                }
                else -> {} // Keep name default value
            }
        }
    }

    /**
     * The summary is rebuilt even when no fare could be quoted. If letBoth skips its block,
     * fareText keeps its earlier value.
     */
    private suspend fun updateFare() {
        letBoth(pickupAddress, destinationAddress) { origin, destination ->
            fareText = when (val result = fareProvider.getFare()) {
                is Result.ResultSuccess -> {
                    // For a fixed fare the text is the fixed-fare label, a space, then the
                    // formatter's text for the whole fare.
                    with(result.data) {
                        val type = when (chargeType) {
                            FareType.Fixed -> getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_fixed_fare)
                            FareType.Metered -> getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_estimated_fare)
                            FareType.Range -> getStringResource(this@DeliveryOrderViewModelImpl, R.string.delivery_form_range_fare)
                        }
                        "$type ${fareFormatter.format(this).text}"
                    }
                }
                is Result.ResultError -> null
            }
        }
        updateSummary()
    }

    /**
     * The fetched method is kept only if setting it returns EmptyOutcome; any other outcome leaves
     * no method, so the summary asks the user to pick one.
     */
    private suspend fun updatePaymentInfo() {
        when (val result = paymentProvider.getPaymentMethod()) {
            is Result.ResultSuccess -> {
                val paymentResult = paymentCardUpdater.setPaymentMethod(result.data)
                paymentMethod = if (paymentResult is PaymentOutcome.EmptyOutcome) {
                    result.data
                } else {
                    null
                }
                updateSummary()
            }

            is Result.ResultError -> {
                // A failed fetch also clears the method, so a stale one cannot be submitted.
                paymentMethod = null
                updateSummary()
            }
        }
    }

    // The members that this package's actions and the bindings call (an address or the payment
    // method set on the screens above the form, the dialogs' and cells' clicks).

    internal suspend fun onAddressSet() {
        // Address first, so the fare is quoted for the new pair.
        updateAddress()
        updateFare()
    }

    internal suspend fun onPaymentMethodUpdated() = updatePaymentInfo()

    /** The pickup address is chosen again (the navigator's step that the view model was handed). */
    internal fun onEditPickupAddress() = onEditPickupAddress.invoke()

    /**
     * Calls the onComplete step that the constructor was given.
     */
    internal fun onScheduleClicked() = onComplete()

    /**
     * Calls the onDismissed step that the constructor was given.
     */
    internal fun onPaymentMethodClicked() = onDismissed()

    /**
     * Re-reads the booking date in its own coroutine and posts a new schedule row.
     */
    internal fun onDateSelected() = updateDate()

    /** A date set: the fare is quoted again (DateSelectedLambda). */
    internal suspend fun onDateUpdated() = updateFare()
}
