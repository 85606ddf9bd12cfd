package app.offer

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import app.addresses.GetBookingAddressesUseCase
import app.analytics.AnalyticsEvent
import app.analytics.events.BookRideClicked
import app.analytics.events.FleetChanged
import app.analytics.events.OfferEtaRequested
import app.analytics.events.OfferScreenRefreshed
import app.analytics.events.PartnerFleetMessageShown
import app.analytics.events.PreBookRideClicked
import app.analytics.events.SurgePricingShown
import app.analytics.tracker.AnalyticsTracker
import app.base.BaseViewModel
import app.base.FleetsResetSignal
import app.base.fareNote
import app.base.formattedString
import app.base.paymentMethodIcon
import app.base.pluralString
import app.base.string
import app.base.trackEvent
import app.booking.CreateBookingUseCase
import app.booking.result.BookingResult
import app.bookingoptions.BookingOptionsUseCase
import app.config.ConfigValue
import app.di.BookingCapacityDispatchError
import app.di.CashNotAllowError
import app.di.NoCoverageNativeError
import app.di.TravelRulesLocationError
import app.di.TravelRulesMaxAmountError
import app.di.TravelRulesPeriodError
import app.dialog.BookingWarningDialog
import app.dialog.DialogSpec
import app.dialog.FleetsUnavailableDialog
import app.dialog.GenericErrorDialog
import app.dialog.PaymentFailedDialog
import app.dialog.PaymentRequiredDialog
import app.dialog.SessionExpiredDialog
import app.domain.fleets.FleetsResult
import app.domain.offer.BookingAddresses
import app.domain.offer.Fleet
import app.domain.offer.Fleets
import app.domain.offer.Offer
import app.payment.PaymentMethod
import app.domain.payment.displayAction
import app.domain.payment.displayMessage
import app.domain.payment.displaySubtitle
import app.domain.payment.displayTitle
import app.domain.promo.PromoCode
import result.PaymentOutcome as ActionResult
import result.DataResult
import app.errors.createErrorDialog
import app.eta.EtaRepository
import app.eta.update.UpdateEtaUseCase
import app.event.Event
import app.features.FeatureToggle
import app.features.RemoteFeatureToggle
import app.fleets.GetFleetsUseCase
import app.format.DateFormatter
import app.format.PercentFormatter
import app.format.PriceFormatter
import app.format.fare.FareFormatter
import app.navigation.NavigationTracker
import app.notes.HasBookingNotesUseCase
import app.offer.pricing.formatFare
import app.offer.pricing.promoDiscount
import app.offerselection.SavePreferredOfferUseCase
import app.payment.navigation.PaymentDestination
import app.payment.selection.GetPaymentMethodUseCase
import app.payment.validation.ValidatePaymentMethodUseCase
import app.pickupdate.GetPickupDateUseCase
import app.preferredoffer.GetPreferredOfferUseCase
import app.ui.booking.BannerState
import app.ui.booking.BookButtonState
import app.ui.booking.OptionIndicator
import app.ui.booking.OptionItem
import app.ui.item.ItemContent
import app.ui.item.ItemImage
import app.ui.offer.FleetItem
import app.ui.offer.OfferItem
import app.ui.payment.PaymentMethodContent
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfferViewModelImpl(
    application: Application,
    val getPreferredOffer: GetPreferredOfferUseCase,
    val savePreferredOffer: SavePreferredOfferUseCase,
    val getFleets: GetFleetsUseCase,
    val getPaymentMethod: GetPaymentMethodUseCase,
    val validatePaymentMethod: ValidatePaymentMethodUseCase,
    val etaRepository: EtaRepository,
    val updateEtaUseCase: UpdateEtaUseCase,
    val hasBookingNotes: HasBookingNotesUseCase,
    val getPickupDate: GetPickupDateUseCase,
    val navigationTracker: NavigationTracker,
    val createBookingUseCase: CreateBookingUseCase,
    val analyticsTracker: AnalyticsTracker,
    val preBookingEnabledConfig: ConfigValue<Boolean>,
    val paymentSelectionLockedConfig: ConfigValue<Boolean>,
    val bookingNotesEnabledConfig: ConfigValue<Boolean>,
    val promoCodeEnabledFeature: FeatureToggle<Boolean>,
    val bookingWarningFeature: RemoteFeatureToggle<Boolean>,
    val getBookingAddresses: GetBookingAddressesUseCase,
    val fareFormatter: FareFormatter,
    val dateFormatter: DateFormatter,
    val percentFormatter: PercentFormatter,
    val priceFormatter: PriceFormatter,
    val preBookingFlow: RemoteFeatureToggle<Boolean>,
    val onFleetAction: BookingOptionsUseCase,
    val onAddressFieldClick: suspend (AddressFieldType, Boolean) -> Unit,
    val onOfferClosed: () -> Unit,
    val onOfferSelected: () -> Unit,
    val onNotesClick: () -> Unit,
    val onBookingCreated: (String, String) -> Unit,
    val onBookingCancelled: suspend () -> Unit,
    val onFleetSelected: () -> Unit,
    val onFleetRefresh: () -> Unit,
    val onFleetSelectedId: (String) -> Unit,
    val onCardDetailsRequested: (PaymentDestination.CardDetails) -> Unit,
    val onCancelClick: () -> Unit,
    val onDismiss: suspend () -> Unit,
    // What the sheet's references and continuations use: fares, the booking's offer and payment
    // method, Google Pay, the business payment question.
    val sessionRepository: offers.OffersRepository,
    val bookingRepository: offerrepository.OfferRepository,
    val nativePayRepository: NativePayRepository,
    val promoFlow: NativePayRepository,
    val businessPaymentRepository: BusinessPaymentRepository
) : BaseViewModel(application), OfferViewModel {

    /** True while the business payment question is up. */
    var paymentFlowStarted = false

    var bookingJob: Job? = null
    var fleetsData: Fleets? = null
    var selectedFleet: Fleet? = null
    var selectedOffer: Offer? = null
    var paymentMethod: PaymentMethod? = null
    var preferredOfferId: String? = null
    var pendingOfferId: String? = null
    var preBookingTime: ZonedDateTime? = null
    var appliedPromo: PromoCode? = null
    var lastAddress: BookingAddresses? = null
    var fleetsUnavailable = false
    var monitoringStarted = false
    var partnerFleetMessageShown = false
    var bookingWarningShown = false
    var paymentMethodItem: PaymentMethodContent? = null

    var offerJobs: MutableList<Job> = ArrayList()
    var fleetsLoadState = 1
    val offerInfoMap: MutableMap<Offer, OfferInfo> = LinkedHashMap()
    val visibleOfferMap: MutableMap<Offer, OfferInfo> = LinkedHashMap()

    var fleetItems = MutableLiveData<List<FleetItem>?>()
    var offerItem = MutableLiveData<OfferItem?>()
    val paymentMethodState = MutableLiveData<PaymentMethodContent?>()
    val bannerState = MutableLiveData<BannerState?>()

    init {
        s0_2.b(paymentMethodState, PaymentMethodMapper(this, 0))
    }

    var offerShownEvent = MutableLiveData<Event<OfferShown>>()
    /** A tap on one of the sheet's address fields (the sheet's AddressFieldObserver asks for the change). */
    val addressFieldEvent = MutableLiveData<Event<app.booking.AddressFieldEvent>>()
    val bookButtonState = MutableLiveData<BookButtonState?>()
    val fleetsResetEvent = MutableLiveData<Event<FleetsResetSignal>>()
    val promoCodeApplied = MutableLiveData<Boolean>()
    val preBookingTimeSet = MutableLiveData<Boolean>()
    val bookingNotesAdded = MutableLiveData<Boolean>()
    val promoCodeAvailable = MutableLiveData<Boolean>()
    val preBookingAvailable = MutableLiveData<Boolean>()
    val bookingNotesAvailable = MutableLiveData<Boolean>()

    val promoCodeOption = MediatorLiveData<OptionItem?>().apply {
        addSource(promoCodeApplied) { updatePromoOption() }
        addSource(promoCodeAvailable) { updatePromoOption() }
    }

    val preBookingOption = MediatorLiveData<OptionItem?>().apply {
        addSource(preBookingTimeSet) { updatePreBookingOption() }
        addSource(preBookingAvailable) { updatePreBookingOption() }
    }

    val bookingNotesOption = MediatorLiveData<OptionItem?>().apply {
        addSource(bookingNotesAdded) { updateNotesOption() }
        addSource(bookingNotesAvailable) { updateNotesOption() }
    }

    val optionItems = MediatorLiveData<List<OptionItem>>().apply {
        addSource(promoCodeOption) { updateOptionItems() }
        addSource(preBookingOption) { updateOptionItems() }
        addSource(bookingNotesOption) { updateOptionItems() }
    }

    var fleetsProgress = MutableLiveData<Int>().apply { value = 2 }
    var paymentMethodProgress = MutableLiveData<Int>().apply { value = 2 }
    var preferredOfferProgress = MutableLiveData<Int>().apply { value = 2 }

    var loadingState = MediatorLiveData<Unit>().apply {
        addSource(preferredOfferProgress) { updateLoadingState() }
        addSource(fleetsProgress) { updateLoadingState() }
        addSource(paymentMethodProgress) { updateLoadingState() }
    }

    suspend fun fetchPreferredOffer(): String? {
        preferredOfferProgress.postValue(2)
        val result = getPreferredOffer()
        return if (result is DataResult.Success) {
            preferredOfferId = result.data.id
            preferredOfferProgress.postValue(0)
            preferredOfferId
        } else {
            preferredOfferProgress.postValue(1)
            null
        }
    }

    suspend fun fetchPaymentMethod() {
        val method: PaymentMethod? = when (val result = getPaymentMethod()) {
            is DataResult.Success -> {
                if (validatePaymentMethod(result.data) is ActionResult.Success) result.data else null
            }
            is DataResult.Failure -> null
        }
        paymentMethod = method
        paymentMethodProgress.postValue(0)
        paymentMethodItem = getSelectedPaymentMethod()
        paymentMethodState.postValue(paymentMethodItem)
    }

    fun onBookButtonClick() {
        val event: AnalyticsEvent? = preBookingTime?.let { PreBookRideClicked }
        trackEvent(analyticsTracker, event ?: BookRideClicked)
        sendBookingRequest()
    }

    suspend fun bookRide() {
        val showWarning = when (val warningResult = bookingWarningFeature.fetch()) {
            is DataResult.Success -> warningResult.data && !bookingWarningShown
            is DataResult.Failure -> false
        }
        if (showWarning) {
            bookingWarningShown = true
            popupEvent.postValue(
                Event(
                    BookingWarningDialog(
                        BookingWarningPrimaryAction(this),
                        BookingWarningSecondaryAction(this),
                        BookingWarningDismissAction(this)
                    )
                )
            )
            bookingJob = null
            return
        }

        bookButtonState.postValue(bookButtonState.value?.copy(isLoading = true))
        val result = createBookingUseCase()

        val job = bookingJob
        if (job != null && !job.isCancelled) {
            when (result) {
                is BookingResult.Created -> {
                    resetSelection()
                    onBookingCreated(result.bookingReference, result.bookingId)
                }
                is BookingResult.OfferUnavailable -> {
                    resetSelection()
                    resetSelection()
                    viewModelScope.launch(Dispatchers.IO, block = OfferUnavailableTask(this))
                }
                is BookingResult.PaymentFailed -> {
                    dispatchNavigation(Event(PaymentFailedDialog(PaymentFailedAction(this))))
                }
                is BookingResult.PaymentRequired -> {
                    dispatchNavigation(Event(PaymentRequiredDialog(PaymentRequiredAction(this))))
                }
                is BookingResult.PhoneVerificationRequired -> {
                    onOfferSelected()
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.EmailVerificationRequired -> {
                    onFleetSelected()
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.ProfileIncomplete -> {
                    onFleetRefresh()
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.CardVerificationRequired -> {
                    val method = paymentMethod
                    if (method != null && method is DomainCard) {
                        onCardDetailsRequested(PaymentDestination.CardDetails(method.id))
                    }
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.SessionExpired -> {
                    dialogEvent.postValue(Event(SessionExpiredDialog))
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.InvalidPickup -> {
                    dispatchNavigation(Event(buildErrorState(result.error?.message)))
                }
                is BookingResult.InvalidDestination -> {
                    dispatchNavigation(Event(buildErrorState(result.error?.message)))
                }
                is BookingResult.NoDriversAvailable -> {
                    dispatchNavigation(Event(buildErrorState(result.error?.message)))
                }
                is BookingResult.InvalidDate -> {
                    dispatchNavigation(Event(buildErrorState(result.error?.message)))
                }
                is BookingResult.RequestRejected -> {
                    dispatchNavigation(Event(buildErrorState(result.error?.message)))
                }
                is BookingResult.ServiceUnavailable -> {
                    val message = result.error?.message
                    val title = string(R.string.app_name)
                    dispatchNavigation(
                        Event(createErrorDialog(message, getApplication<Application>(), title, ErrorDialogAction(this)))
                    )
                }
                is BookingResult.NoCoverage -> dispatchNavigation(Event(NoCoverageNativeError(BookingValidationErrorShownRef(this))))
                is BookingResult.CapacityReached -> dispatchNavigation(Event(BookingCapacityDispatchError))
                is BookingResult.TravelRuleBroken -> dispatchNavigation(
                    Event(
                        when (result.rule) {
                            BookingResult.TravelRule.LOCATION -> TravelRulesLocationError(result.ruleName)
                            BookingResult.TravelRule.PERIOD -> TravelRulesPeriodError(result.ruleName)
                            BookingResult.TravelRule.MAX_AMOUNT -> TravelRulesMaxAmountError(result.ruleName)
                        }
                    )
                )
                is BookingResult.CashNotAllowed -> {
                    dialogEvent.postValue(Event(CashNotAllowError(getApplication(), string(R.string.app_name))))
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
                is BookingResult.Cancelled -> Unit
                else -> {
                    dialogEvent.postValue(Event(GenericErrorDialog()))
                    bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
                }
            }
        }
        bookingJob = null
    }

    // Its JVM name differs from the preBookingTime property's setter, whose signature it shares.
    @JvmName("applyPreBookingTime")
    fun setPreBookingTime(time: ZonedDateTime?) {
        preBookingTime = time
        time?.let {
            bookButtonState.postValue(
                BookButtonState(
                    title = string(R.string.booking_screen_button_book_prebook_state),
                    subtitle = dateFormatter.format(it),
                    onClick = PreBookButtonAction(this)
                )
            )
            preBookingTimeSet.postValue(true)
        } ?: run {
            bookButtonState.postValue(
                BookButtonState(
                    title = string(R.string.booking_screen_button_bookRide),
                    onClick = BookButtonAction(this)
                )
            )
            preBookingTimeSet.postValue(false)
        }
    }

    suspend fun fetchBookingNotesAvailability() {
        bookingNotesAvailable.postValue(bookingNotesEnabledConfig())
    }

    suspend fun fetchPromoCodeAvailability() {
        val enabled = when (val result = promoCodeEnabledFeature.fetch()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> false
        }
        promoCodeAvailable.postValue(enabled)
    }

    suspend fun fetchPreBookingAvailability() {
        preBookingAvailable.postValue(preBookingEnabledConfig())
    }

    fun buildErrorState(message: String?, title: String? = null): DialogSpec {
        return createErrorDialog(message, getApplication<Application>(), title, ErrorDialogAction(this))
    }

    override fun observeFleets(): MutableLiveData<List<FleetItem>?> = fleetItems

    override fun observeOptions(): MediatorLiveData<List<OptionItem>> = optionItems

    override fun requestDismiss() {
        bookingJob?.cancel(null)
        pendingOfferId = null
        resetSelection()

        viewModelScope.launch(Dispatchers.IO) {
            savePreferredOffer(null)
            onDismiss()
        }
    }

    suspend fun canFetchFleets(): Boolean {
        val addresses = when (val result = getBookingAddresses()) {
            is DataResult.Success -> result.data
            is DataResult.Failure -> null
        }
        val changed = !(addresses?.pickup == lastAddress?.pickup &&
            addresses?.destination == lastAddress?.destination)
        lastAddress = addresses
        return changed || fleetsUnavailable
    }

    fun resetSelection() {
        preferredOfferId = null
        selectedFleet = null
        selectedOffer = null
        fleetsData = null
        partnerFleetMessageShown = false
        fleetsUnavailable = false
        monitoringStarted = false
        appliedPromo = null
        lastAddress = null
        bookingJob = null
        bookingWarningShown = false

        bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
    }

    fun selectDefaultOffer() {
        selectedOffer = selectedFleet?.offers?.firstOrNull { it.id == pendingOfferId }
            ?: selectedFleet?.offers?.firstOrNull { it.id == selectedOffer?.id }
            ?: selectedFleet?.offers?.firstOrNull { it.id == preferredOfferId }
            ?: selectedFleet?.offers?.getOrNull(0)

        updateEta().invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO, block = EtaCompletionTask(this))
            trackEvent(analyticsTracker, OfferEtaRequested)
        }
    }

    /**
     * The offer saved on the booking is read again, then the selection follows it (what the
     * sheet's refresh event asks for, app.booking.OfferObserver).
     */
    fun refreshOffer() {
        viewModelScope.launch(Dispatchers.IO) { fetchPreferredOffer() }.invokeOnCompletion { refreshSelection() }
    }

    // The selection is redone from several threads at once (the vehicle list's answer and its save's
    // completion, the loads), and the offer maps are shared: one at a time.
    @Synchronized
    fun refreshSelection() {
        val selectedId = fleetsData?.fleets?.firstOrNull { fleet ->
            fleet.offers.any { offer -> offer.id == preferredOfferId }
        }?.id

        fleetItems.postValue(buildFleetItems(selectedId))
        updateSelectedFleet(selectedId)
        populateOfferDetails()

        val pending = pendingOfferId
        if (pending != null && pending != preferredOfferId) {
            pendingOfferId = null
        }
        selectDefaultOffer()
        startOfferJobs()
    }

    override fun observePaymentMethod(): MutableLiveData<PaymentMethodContent?> = paymentMethodState

    fun fetchBookingNotes() {
        viewModelScope.launch(Dispatchers.IO) {
            bookingNotesAdded.postValue(hasBookingNotes() is ActionResult.Success)
        }
    }

    fun fetchDate() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = getPickupDate()) {
                is DataResult.Success -> setPreBookingTime(result.data)
                is DataResult.Failure -> setPreBookingTime(null)
            }
        }
    }

    fun updateCombinedOffers() {
        for (offerJob in offerJobs) {
            offerJob.cancel()
        }
        offerJobs.clear()
        for ((offer, _) in visibleOfferMap) {
            offerJobs.add(viewModelScope.launch(Dispatchers.IO, block = OfferFareTask(this, offer)))
        }
    }

    override fun observeBookButton(): MutableLiveData<BookButtonState?> = bookButtonState

    suspend fun fetchFleets(refresh: Boolean) {
        if (!canFetchFleets() && !refresh) return

        bannerState.postValue(null)
        fleetsUnavailable = false
        fleetsProgress.postValue(2)

        when (val result = getFleets()) {
            is FleetsResult.Loaded -> {
                resetFleetViewModelData()
                if (result.data.fleets.isNotEmpty()) {
                    fleetsData = result.data
                    fleetsProgress.postValue(0)
                } else {
                    fleetsProgress.postValue(1)
                }
            }
            is FleetsResult.Unavailable -> {
                fleetsUnavailable = true
                fleetsLoadState = 4
                fleetsResetEvent.postValue(Event(FleetsResetSignal))
                dialogEvent.postValue(
                    Event(
                        FleetsUnavailableDialog(
                            FleetsUnavailableRetryAction(this),
                            FleetsUnavailableCloseAction(this)
                        )
                    )
                )
                fleetsProgress.postValue(0)
            }
            is FleetsResult.Failed -> {
                resetFleetViewModelData()
                fleetsProgress.postValue(1)
            }
            else -> Unit
        }
    }

    suspend fun getSelectedPaymentMethod(): PaymentMethodContent {
        val title = if (paymentMethod == null) {
            string(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            paymentMethod?.displayTitle(getApplication<Application>()) ?: ""
        }
        val subtitle = paymentMethod?.displaySubtitle(getApplication<Application>())
        val startImage = ItemImage(imageRes = paymentMethodIcon(paymentMethod))
        val message = paymentMethod?.displayMessage(getApplication<Application>())
        val onClick = getSelectedPaymentMethodClickListener()
        val actionText = paymentMethod?.displayAction(getApplication<Application>())

        val item = ItemContent(
            title = title,
            subtitle = subtitle,
            message = message,
            startImage = startImage,
            onClick = onClick,
            actionText = actionText
        )

        return PaymentMethodContent(item)
    }

    suspend fun getSelectedPaymentMethodClickListener(): (() -> Unit)? {
        return if (paymentSelectionLockedConfig()) null else PaymentMethodClickAction(this)
    }

    override fun observeBanner(): MutableLiveData<BannerState?> = bannerState

    fun buildOptionItem(
        isEnabled: Boolean?,
        isSelected: Boolean?,
        title: String,
        iconRes: Int,
        onClick: () -> Unit
    ): OptionItem? {
        return if (isEnabled == true) {
            OptionItem(iconRes, title, OptionIndicator(isSelected ?: false), onClick)
        } else {
            null
        }
    }

    fun dispatchNavigation(event: Event<out DialogSpec>) {
        bookButtonState.postValue(bookButtonState.value?.copy(isLoading = false))
        bookingJob = null
        dialogEvent.postValue(event)
    }

    fun populateOfferDetails() {
        selectedFleet?.offers?.forEach { offer ->
            val info = OfferInfo()
            info.eta = offer.eta?.toString()
            offerInfoMap[offer] = info
        }
    }

    fun initialize() {
        fleetsLoadState = 1
        val job = viewModelScope.launch(Dispatchers.IO, block = InitialLoadTask(this))
        job.invokeOnCompletion(InitialLoadCompletion(this))
        fetchDate()
        viewModelScope.launch(Dispatchers.IO, block = BookingOptionsTask(this))
        startMonitoring()
    }

    fun buildFleetItems(selectedId: String?): List<FleetItem>? {
        return fleetsData?.fleets?.map { fleet ->
            FleetItem(fleet.id, fleet.name, fleet.id == selectedId) { id: String ->
                synchronized(this@OfferViewModelImpl) {
                    val item = fleetItems.value?.firstOrNull { it.id == id }
                    if (item != null && !item.isSelected) {
                        trackEvent(analyticsTracker, FleetChanged)
                        for (offerJob in offerJobs) {
                            offerJob.cancel()
                        }
                        fleetItems.postValue(buildFleetItems(id))
                        updateSelectedFleet(id)
                        if (selectedFleet != null) {
                            populateOfferDetails()
                            pendingOfferId = null
                            selectedOffer = null
                            preferredOfferId = null
                            selectDefaultOffer()
                            startOfferJobs()
                        }
                    }
                }
            }
        }
    }

    fun startMonitoring() {
        if (!monitoringStarted) {
            monitoringStarted = true
            viewModelScope.launch(Dispatchers.IO, block = OfferMonitorTask(this))
        }
    }

    suspend fun resetFleetViewModelData() {
        pendingOfferId = null
        savePreferredOffer(null)
        preferredOfferId = null
        selectedFleet = null
        selectedOffer = null
        fleetsData = null
    }

    fun sendBookingRequest() {
        if (bookingJob == null) {
            bookingJob = viewModelScope.launch(Dispatchers.IO) {
                bookRide()
            }
        }
    }

    fun updateSelectedFleet(selectedId: String?) {
        val fleet = fleetsData?.fleets?.firstOrNull { it.id == selectedId }
        selectedFleet = fleet
        if (appliedPromo?.fleetId != fleet?.id) {
            appliedPromo = null
        }
    }

    fun updateEta(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            updateEtaUseCase(selectedOffer?.eta)
        }
    }

    fun updateLoadingState() {
        if (fleetsProgress.value == 0 && preferredOfferProgress.value == 0 && paymentMethodProgress.value == 0) {
            setContentState(0)
        } else if (fleetsProgress.value == 1 || preferredOfferProgress.value == 1 || paymentMethodProgress.value == 1) {
            setContentState(1)
        } else if (fleetsProgress.value == 2 || preferredOfferProgress.value == 2 || paymentMethodProgress.value == 2) {
            setContentState(2)
        }
    }

    override fun refresh() {
        trackEvent(analyticsTracker, OfferScreenRefreshed)
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
    }

    fun updateBannerState() {
        val offer = selectedOffer
        val surgeBanner: BannerState? = offer?.let { visibleOfferMap[it] }?.fare?.surcharge?.let { surcharge ->
            val formatted = when (surcharge.type.ordinal) {
                0 -> priceFormatter.format(surcharge.amountAsType)
                1 -> percentFormatter.format(surcharge.amountAsType?.toInt())
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (formatted != null) {
                trackEvent(analyticsTracker, SurgePricingShown)
                BannerState(ItemContent(title = formattedString(R.string.surge_pricing_message, formatted)))
            } else {
                null
            }
        }

        bannerState.postValue(
            surgeBanner ?: if (selectedFleet?.type == 2 && !partnerFleetMessageShown) {
                trackEvent(analyticsTracker, PartnerFleetMessageShown)
                BannerState(
                    ItemContent(
                        title = string(R.string.partner_fleet_message),
                        trailingIcon = ItemImage(
                            imageRes = R.drawable.ic_clear,
                            onClick = PartnerFleetBannerCloseAction(this)
                        )
                    )
                )
            } else {
                null
            }
        )
    }

    fun updateNotesOption() {
        bookingNotesOption.postValue(
            buildOptionItem(
                bookingNotesAvailable.value,
                bookingNotesAdded.value,
                string(R.string.booking_screen_button_notes),
                R.drawable.ic_note,
                BookingNotesClickAction(this)
            )
        )
    }

    @Synchronized
    fun updateOffers() {
        val items = ArrayList<OfferItem>(visibleOfferMap.size)
        for ((currentOffer, info) in visibleOfferMap) {
            val fare = info.fare
            val promo = appliedPromo
            val isSelected = selectedOffer?.id == currentOffer.id

            var onFleetClick: ((String) -> Unit)? = null
            if ((selectedFleet?.offers?.size ?: 0) > 1) {
                onFleetClick = { _ ->
                    selectedFleet?.let { fleet -> onFleetSelectedId(fleet.id) }
                }
            }

            val iconRes = if (currentOffer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val seats = currentOffer.seats
            val passengers = pluralString(R.plurals.offers_screen_label_passengers, seats, seats.toString())
            val isSpecialVehicle = 2 == currentOffer.vehicleType
            val price = formatFare(fareFormatter, fare).price
            val note = fareNote(getApplication<Application>(), fare)
            val priceLabel = formatFare(fareFormatter, fare).label
            val discount = promoDiscount(priceFormatter, percentFormatter, promo, isSelected)

            items.add(
                OfferItem(
                    id = currentOffer.id,
                    name = currentOffer.name,
                    description = currentOffer.description,
                    iconRes = iconRes,
                    passengers = passengers,
                    price = price,
                    priceLabel = priceLabel,
                    fareNote = note,
                    discount = discount,
                    isSpecialVehicle = isSpecialVehicle,
                    onFleetClick = onFleetClick
                )
            )
        }

        val first = items.firstOrNull()
        offerItem.postValue(first)
        if (first != null) {
            offerShownEvent.postValue(Event(OfferShown))
        }
        updateBannerState()
    }

    fun updateOptionItems() {
        val items = listOf(promoCodeOption.value, preBookingOption.value, bookingNotesOption.value)
        optionItems.postValue(items.filterNotNull())
    }

    fun updatePreBookingOption() {
        preBookingOption.postValue(
            buildOptionItem(
                preBookingAvailable.value,
                preBookingTimeSet.value,
                string(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar,
                PreBookingClickAction(this)
            )
        )
    }

    override fun observeSelectedOffer(): MutableLiveData<OfferItem?> = offerItem

    fun updatePromoOption() {
        promoCodeOption.postValue(
            buildOptionItem(
                promoCodeAvailable.value,
                promoCodeApplied.value,
                string(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag,
                PromoCodeClickAction(this)
            )
        )
    }

    @Synchronized
    fun startOfferJobs() {
        visibleOfferMap.clear()
        val fleet = selectedFleet
        if (fleet != null) {
            val pendingId = pendingOfferId
            val added = if (pendingId != null) {
                offerInfoMap.keys.firstOrNull { it.id == pendingId }?.let {
                    visibleOfferMap[it] = offerInfoMap[it] ?: OfferInfo()
                }
            } else {
                null
            }

            if (added == null) {
                fleet.offers.firstOrNull()?.let {
                    visibleOfferMap[it] = offerInfoMap[it] ?: OfferInfo()
                }
            }
        }

        updateCombinedOffers()
        updateOffers()
    }
}
