/*
 * Drives the booking map screen: it finds the user's location or restores a saved booking draft,
 * reverse-geocodes the pickup, and turns the draft into map states, marker slots and locate-me
 * buttons that the screen observes through LiveData. The mutable bookingState is the draft that
 * every map-building method reads. load and loadBooking replace or fill it, and applyBookingState
 * picks a map layout from it by trip status, estimate and addresses. Background work runs in jobs
 * kept in fields, so that a newer call of the same kind cancels the older one. The pickup card is
 * rebuilt through a mediator whenever one of its LiveData inputs changes.
 */
package ad

import activebooking.BookingInProgressUseCase
import addresstype.DestinationType
import addresstype.PickupType
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import booking.BookingDraft
import booking.BookingStatus
import booking.TripInfo
import com.belronex.core.domain.model.address.DomainAddress
import com.lehweride2.passengerapp.R
import common.Event
import common.safeLet
import currentlocation.CurrentLocationUseCase
import dependencies.ViewModelDependencies
import app.di.GenericDialogErrorEvent
import draft.DraftResult
import draftrestore.LoadBookingDraftUseCase
import draftsave.SaveBookingDraftUseCase
import app.eta2.EtaUseCase
import events.EventDispatcher
import geo.GeoPoint
import geocoding.ReverseGeocodeUseCase
import geoutils.bearingBetween
import kotlin.reflect.KFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locationfailure.LocationFailureUseCase
import locationstate.BookingRequestResult
import map.EtaBadge
import map.LabelPosition
import map.LocationSlot
import map.LocationType
import map.MapMarker
import map.MapSettings
import map.MapState
import map.RouteState
import map.ScheduledBadge
import map.WaypointItem
import mapbutton.ButtonContent
import mapbutton.LocateMeButton
import mapsetup.MapInitState
import navigation.DomainNavigationParams
import navigation.EtaEstimate
import pickup.DriverMapMarkerViewModel
import pickup.DriversViewModel
import preferences.UserPreferences
import result.Outcome
import result.Result
import stream.DataStream
import app.transform.SuspendTransform

class BookingViewModel(
    application: Application,
    viewModel: ViewModelDependencies,
    navigationHandler: suspend (DomainNavigationParams) -> Unit,
    val mapMarkers: DriversViewModel,
    val bookingRepository: BookingInProgressUseCase,
    val addressRepository: LoadBookingDraftUseCase,
    val requestRepository: SaveBookingDraftUseCase,
    val currentLocationProvider: LocationFailureUseCase,
    val bookingRequester: CurrentLocationUseCase,
    val geocoder: ReverseGeocodeUseCase,
    val tracker: EtaUseCase,
    val preferences: UserPreferences,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val suspendCallback: suspend () -> Unit,
    val tripFlow: SuspendTransform<EtaEstimate>,
    val tripStatusFlow: DataStream<EtaEstimate>,
    val bookingLogger: EventDispatcher
) : BaseViewModel(application, viewModel, navigationHandler) {

    companion object {
        /**
         * fetchLocationForCoordinates waits this long after switching the loading state on, so the
         * loading state shows for at least half a second before the geocoded address replaces it.
         */
        private const val LOADING_ANIM_DURATION_MILLIS = 500L
    }

    /**
     * While false, load only posts the initial map state and returns without touching the draft.
     */
    var loaded: Boolean = false
    /**
     * When true, the active-trip layouts in applyBookingState pass autoCenter = false.
     * cancelJobs(true) sets it while a trip exists, and onCenterLocationRequested clears it.
     */
    var centerMapOnLocation: Boolean = false
    /**
     * Replaced wholesale by load. fetchLocationForCoordinates writes its pickup in place.
     */
    var bookingState: BookingDraft = BookingDraft()
    /**
     * Holds the value tracker.execute returned for the last pickup. Its completion handler posts
     * it to pickupAccuracy, where it becomes the pickup card's badge number. It is reset to null
     * before each lookup.
     */
    var locationRequestId: Int? = null
    /**
     * Each job field lets the next call of the same kind cancel the previous run before starting
     * its own.
     */
    var mapEventJob: Job? = null
    var bookingJob: Job? = null
    var geocodeJob: Job? = null
    var coordinatesJob: Job? = null
    var loadJob: Job? = null
    var locationJob: Job? = null

    val isCardVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by updatePickupCard as the number on the card's EtaBadge.
     */
    var pickupAccuracy: MutableLiveData<Int> = MutableLiveData()
    var isLoadingVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as an empty string, so the card has a description before any geocoding finishes.
     */
    var pickupAddress: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var isPickupAddressLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isLocationAvailable: MutableLiveData<Boolean> = MutableLiveData()
    val topMapButton: MutableLiveData<LocateMeButton> = MutableLiveData()
    /**
     * A null value hides the locate-me button. A non-null value carries its label, icon and click
     * action.
     */
    val showLocateMe: MutableLiveData<LocateMeButton?> = MutableLiveData()
    val hasActiveBooking: MutableLiveData<Boolean> = MutableLiveData()
    var showPickupScreen: MutableLiveData<Event<PickupScreenEvent>> = MutableLiveData()
    var pickupScreenEvent: MutableLiveData<Event<PickupScreenEvent>> = MutableLiveData()
    var locationEvent: MutableLiveData<Event<LocationEvent>> = MutableLiveData()
    var mapPinEvent: MutableLiveData<Event<MapState>> = MutableLiveData()
    /**
     * Shares the driver-markers LiveData owned by mapMarkers rather than holding a copy of its
     * own.
     */
    var driverMarkersEvent: MutableLiveData<Event<DriverMapMarkerViewModel>> = mapMarkers.driverMarkersEvent
    var activeDriversEvent: KFunction<DriverMapMarkerViewModel> = mapMarkers::getDrivers
    var startMapButton: MutableLiveData<LocateMeButton> = MutableLiveData()
    var endMapButton: MutableLiveData<LocateMeButton> = MutableLiveData()
    var addressInputEvent: MutableLiveData<Event<MapInitState>> = MutableLiveData()
    var addressUpdatedEvent: MutableLiveData<Event<AddressUpdated>> = MutableLiveData()
    var pickupActionEvent: MutableLiveData<Event<PickupAction>> = MutableLiveData()
    var editAddressEvent: MutableLiveData<Event<AddressEdit>> = MutableLiveData()
    var pickupAddressSelectionEvent: MutableLiveData<Event<PickupAddressSelection>> = MutableLiveData()
    var pickupAddressResolvedEvent: MutableLiveData<Event<PickupAddressResolved>> = MutableLiveData()
    /** Whether the booking host shows its root screen (the pickup), as the nav listener posts it. */
    val isOnRootDestination: MutableLiveData<Boolean> = MutableLiveData()
    /** Where the booking stands for the home map: a ride under way once it has a trip. */
    @JvmField
    val stageProvider: aw.a_2<app.bookingdetails.BookingStage> = object : aw.a_2<app.bookingdetails.BookingStage> {
        override fun invoke() = if (bookingState.trip != null) app.bookingdetails.BookingStage.RIDE else app.bookingdetails.BookingStage.PLANNING
    }
    /** The host toolbar's back button away from the root screen; none on it. */
    val toolbarNavigationButton: MutableLiveData<toolbar.ToolbarNavigationButton?> = MutableLiveData()

    // Pickup card rebuilt whenever one of its inputs changes.
    val mapMarkersLiveData = MediatorLiveData<LocationSlot>().apply {
        // Each of the five sources is one input read by updatePickupCard. The mediator's own value
        // is the LocationSlot that updatePickupCard posts. The last source calls updatePickupCard
        // directly.
        addSource(pickupAddress, app.booking.BookingRefreshObserver(this@BookingViewModel))
        addSource(pickupAccuracy, app.booking.OfferPairingObserver(this@BookingViewModel, 0))
        addSource(isCardVisible, app.booking.AddressFieldObserver(this@BookingViewModel, 0))
        addSource(isLoadingVisible, app.booking.OfferObserver(this@BookingViewModel, 0))
        addSource(isPickupAddressLoading) { updatePickupCard() }
    }

    /**
     * Asks bookingRequester for the current location and handles its four outcomes. On success it
     * geocodes the point, passing showLocate as isOnboarding and the result's flag as needsAuth.
     * On failure or other outcomes it leaves a locate-me button whose click retries.
     */
    private suspend fun loadBooking(showLoading: Boolean, showLocate: Boolean) {
        when (val request = bookingRequester.execute(showLoading)) {
            is BookingRequestResult.BookingRequestSuccess -> {
                val flag = request.flag
                val location = request.location
                // For load this is called with showLocate = true, so the geocoded address is kept
                // as returned. For refreshLocation it is false, so the map gets the address pinned
                // to these exact coordinates.
                fetchLocationForCoordinates(location.latitude, location.longitude, true, showLocate, flag)
                if (flag) {
                    // Only a result with its flag set announces that a location was found. The
                    // rest of the success path runs either way.
                    locationEvent.postValue(Event(LocationFoundEvent))
                }
                isLocationAvailable.postValue(true)
                updateLocateMeButton(true)
            }

            is BookingRequestResult.BookingRequestFailure -> {
                updateLocateMeButton(true, LocateMeFailureAction(this))
                locationEvent.postValue(Event(LocationFailedEvent))
            }

            is BookingRequestResult.BookingRequestOther -> {
                // Saves the draft before offering a retry.
                requestRepository.execute(bookingState)
                updateLocateMeButton(true, LocateMeRetryAction(this))
                // The retry event fires only on the refreshLocation path, which passes showLoading
                // = false. load passes true and gets only the button.
                if (!showLoading) {
                    locationEvent.postValue(Event(LocationRetryEvent))
                }
            }

            is BookingRequestResult.BookingRequestError -> {
                // Saves the draft. AddressUpdated is posted only when the save reports Failure or
                // Error.
                when (requestRepository.execute(bookingState)) {
                    is Outcome.Failure, is Outcome.Error ->
                        addressUpdatedEvent.postValue(Event(AddressUpdated))
                }
                isLocationAvailable.postValue(false)
                updateLocateMeButton(true)
                locationEvent.postValue(Event(LocationErrorEvent))
            }
        }
    }

    /**
     * Builds one marker slot. A null address gives null coordinates and an empty description.
     */
    fun buildLocationSlot(
        type: LocationType,
        position: LabelPosition,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        eta: Int? = null,
        isInProgress: Boolean = false,
        onClick: () -> Unit = {}
    ): LocationSlot {
        // A scheduled booking always gets ScheduledBadge and ignores eta. Otherwise the ETA badge
        // is shown only when eta is set. For example, eta = 4 gives EtaBadge(true, 4), and eta =
        // null gives EtaBadge(false, null).
        val badge = when (isScheduled) {
            true -> ScheduledBadge(true)
            false -> EtaBadge(eta != null, eta)
        }
        return LocationSlot(
            coordinates = address?.coordinates,
            onClick = onClick,
            description = address?.description ?: "",
            type = type,
            labelPosition = position,
            badge = badge,
            isInProgress = isInProgress
        )
    }

    // Labels go below the marker unless it lies south of the other point.
    fun getLabelPosition(first: GeoPoint?, second: GeoPoint?): LabelPosition {
        // Equal latitudes give TOP, and a missing point on either side gives BOTTOM. Example:
        // pickup at latitude 52.5 and destination at 52.4 puts the pickup label at BOTTOM and the
        // destination label at TOP, so the two labels face away from each other.
        return safeLet(first, second) { safePosition1, safePosition2 ->
            when (safePosition1.latitude > safePosition2.latitude) {
                true -> LabelPosition.BOTTOM
                false -> LabelPosition.TOP
            }
        } ?: LabelPosition.BOTTOM
    }

    fun buildLocationState(): MapInitState {
        // Parses two string resources as doubles. A resource that is not a number becomes null.
        val coordinates = arrayOf(
            getString(R.string.latitude).toDoubleOrNull(),
            getString(R.string.longitude).toDoubleOrNull()
        )
        // Only when both parse does the map start at that point with auto-update off. For example,
        // a latitude of "abc" falls back to the default MapInitState.
        return if (coordinates.all { it != null }) {
            val values = coordinates.filterNotNull()
            MapInitState(
                MapSettings(
                    disableAutoUpdate = true,
                    pickupPosition = GeoPoint(values[0], values[1])
                )
            )
        } else {
            MapInitState()
        }
    }

    fun fetchBookingInProgress() {
        bookingJob?.cancel()
        // Queries with a null argument and posts only whether a booking came back. A ResultError
        // counts as no active booking.
        bookingJob = viewModelScope.async(Dispatchers.IO) {
            val booking = when (val inProgress = bookingRepository.execute(null)) {
                is Result.ResultSuccess -> inProgress.data
                is Result.ResultError -> null
            }
            hasActiveBooking.postValue(booking != null)
        }
    }

    /**
     * Starts two independent background jobs for one point. The first reverse-geocodes it into the
     * draft's pickup and redraws the map. The second asks the tracker for a value that feeds the
     * pickup card badge. Each job cancels its predecessor.
     */
    fun fetchLocationForCoordinates(
        latitude: Double,
        longitude: Double,
        requestCurrent: Boolean,
        isOnboarding: Boolean,
        needsAuth: Boolean
    ) {
        locationJob?.cancel()
        val job = viewModelScope.launch(Dispatchers.IO) {
            setAddressLoading(true, null)
            delay(LOADING_ANIM_DURATION_MILLIS)
            val response = geocoder.execute(latitude, longitude)
            if (response is Result.ResultSuccess) {
                val booking = bookingState
                // The pickup is written into the current draft in place before the resolved event
                // is posted. The event's flag is true only when a pickup exists and there is no
                // destination yet.
                booking.pickup = response.data
                pickupAddressResolvedEvent.postValue(
                    Event(PickupAddressResolved(booking.pickup != null && booking.destination == null))
                )
                if (isOnboarding) {
                    applyBookingState(bookingState, requestCurrent, null)
                } else {
                    val address = response.data.copy(coordinates = GeoPoint(latitude, longitude))
                    applyBookingState(bookingState.copy(pickup = address), requestCurrent, null)
                }
                setAddressLoading(false, bookingState.pickup?.description)
                requestRepository.execute(bookingState)
            } else {
                // A failed lookup shows the empty-state label, runs the location-failure use case
                // and posts a generic error dialog.
                setAddressLoading(false, getString(R.string.pickup_address_empty_state_label))
                currentLocationProvider.execute()
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
        locationJob = job
        // Completion handlers also run when the job fails or is cancelled, so AddressUpdated is
        // posted even when a newer call cancels this lookup.
        job.invokeOnCompletion {
            addressUpdatedEvent.postValue(Event(AddressUpdated))
        }

        // Stays null if the job is cancelled before the tracker answers.
        var etaAvailable: Boolean? = null
        locationRequestId = null
        coordinatesJob?.cancel()
        val etaJob = viewModelScope.async(Dispatchers.IO) {
            locationRequestId = tracker.execute(latitude, longitude)
            etaAvailable = locationRequestId != null
        }
        coordinatesJob = etaJob
        etaJob.invokeOnCompletion {
            // The value is posted when the tracker returned one, or whenever needsAuth is false.
            // For example, with needsAuth = true and a null result nothing is posted. With
            // needsAuth = false, null is posted and the badge shows no number.
            if (etaAvailable == true || !needsAuth) {
                pickupAccuracy.postValue(locationRequestId)
            }
        }
    }

    fun buildRouteState(
        oldState: TripInfo?,
        newState: TripInfo?,
    ): RouteState {
        // Both positions are read from oldState's driver location, and newDestination from
        // newState's.
        val oldPosition = oldState?.driverLocation?.coordinates
        val newPosition = oldState?.driverLocation?.coordinates
        val newDestination = newState?.driverLocation?.coordinates
        // No heading is given when the points coincide or the first is missing. Otherwise the
        // heading is the bearing turned by 180 degrees. For example, a bearing of 90 gives 270,
        // and a bearing of 200 gives 380, because the sum is not wrapped.
        val headingToTarget = if (newPosition == newDestination || newPosition == null) {
            null
        } else {
            bearingBetween(newPosition, newDestination)?.let {
                it.toFloat() + 180
            }
        }
        val controlZoomLevel = oldState?.driverId
        // This is true only when the driver ids differ and the zoom level of the route currently
        // on the map also differs from oldState's driverId.
        val hasControlZoomLevelChanged = if (oldState?.driverId != newState?.driverId) {
            mapPinEvent.value?.content?.routeData?.controlZoomLevel != oldState?.driverId
        } else {
            false
        }
        return RouteState(
            pickupPosition = oldPosition,
            headingToPickup = headingToTarget,
            controlZoomLevel = controlZoomLevel,
            hasControlZoomLevelChanged = hasControlZoomLevelChanged
        )
    }

    fun load() {
        // clearState runs synchronously before the background load starts.
        clearState()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            if (!loaded) {
                addressInputEvent.postValue(Event(buildLocationState()))
                return@launch
            }

            // Cancels pending geocoding and ETA work. This also switches the loading state on
            // until an address is set below.
            cancelJobs(false)
            when (val cachedAddress = addressRepository.execute()) {
                is DraftResult.Refreshed -> {
                    // The new draft is drawn while bookingState still holds the previous one, so
                    // buildRouteState can compare the old trip with the new one. Only afterwards
                    // is the draft stored.
                    applyBookingState(cachedAddress.draft, true, bookingState)
                    bookingState = cachedAddress.draft
                    setAddressLoading(false, bookingState.pickup?.description)
                }

                is DraftResult.Restored -> {
                    bookingState = cachedAddress.draft
                    applyBookingState(bookingState, true, null)
                    setAddressLoading(false, bookingState.pickup?.description)
                    // A restored draft without a pickup falls back to locating the user.
                    if (bookingState.pickup == null) loadBooking(true, true)
                }

                is DraftResult.Empty -> {
                    // With no draft, the user is located and the app checks for an active booking.
                    bookingState = BookingDraft()
                    applyBookingState(bookingState, true, null)
                    setAddressLoading(false, bookingState.pickup?.description)
                    loadBooking(true, true)
                    fetchBookingInProgress()
                }
            }
        }
    }

    fun emitPickupEvent() {
        showPickupScreen.postValue(Event(PickupScreenEvent))
    }

    /**
     * Switches loading on without an address, so the current pickup text stays shown. With
     * isPending set and a trip present, later redraws stop auto-centering.
     */
    fun cancelJobs(isPending: Boolean) {
        geocodeJob?.cancel()
        coordinatesJob?.cancel()
        locationJob?.cancel()
        setAddressLoading(true, null)
        if (isPending && bookingState.trip != null) centerMapOnLocation = true
    }

    fun reloadBooking() {
        // Redraws the current draft with assumeRequestCurrent false. In the no-route layout this
        // leaves the map's auto-update on.
        applyBookingState(bookingState, false, null)
    }

    /** [reloadBooking], under the name the screen's retry and back actions call. */
    fun reload() = reloadBooking()

    fun refreshLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both flags are false: the location is requested without loading, and the geocoded
            // address gets the requested coordinates.
            loadBooking(false, false)
        }
    }

    /**
     * Builds the full route view: pickup, numbered stops and destination, each clickable.
     * needsMomentZoom becomes the flag that resets the control zoom level.
     */
    fun buildMapState(
        booking: BookingDraft,
        needsMomentZoom: Boolean
    ): Event<MapState> {
        val settings = MapSettings(
            isLocationEnabled = false,
            disableAutoUpdate = false,
            trackLocation = false,
            resetControlZoomLevel = needsMomentZoom
        )
        // The ETA shows only for unscheduled bookings. Scheduled ones get the scheduled badge
        // instead.
        val eta = when (booking.scheduledTime == null) {
            true -> booking.eta?.minutes
            false -> null
        }
        val pickup = buildLocationSlot(
            LocationType.PICKUP,
            getLabelPosition(booking.pickup?.coordinates, booking.destination?.coordinates),
            booking.pickup,
            isScheduled = booking.scheduledTime != null,
            eta = eta,
            onClick = ::onPickupMarkerClicked
        )
        val destination = buildLocationSlot(
            LocationType.DESTINATION,
            getLabelPosition(booking.destination?.coordinates, booking.pickup?.coordinates),
            booking.destination,
            onClick = ::onDestinationMarkerClicked
        )
        // Stops are numbered from 1 in list order. Clicking one runs a StopMarkerClickAction for
        // that address.
        val stops = booking.stops?.mapIndexed { index, address ->
            WaypointItem(address.coordinates, StopMarkerClickAction(this, address), index + 1, null)
        }

        // Link every marker to the next one: pickup, stops, destination.
        val connections = ArrayList<Pair<MapMarker, MapMarker>>()
        // For example, a pickup, two stops and a destination give four markers and three pairs.
        // With no stops there is one pickup-to-destination pair.
        val markers = ArrayList<MapMarker>()
        markers.add(pickup)
        if (stops != null) {
            markers.addAll(stops)
        }
        markers.add(destination)
        var previous: MapMarker? = null
        for (marker in markers) {
            if (previous != null) {
                connections.add(Pair(previous, marker))
            }
            previous = marker
        }
        return Event(
            MapState(
                settings = settings,
                pickupAddress = pickup,
                destinationAddress = destination,
                stops = stops,
                connections = connections
            )
        )
    }

    fun updateLocateMeButton(
        visible: Boolean,
        onClick: () -> Unit = LocateMeAction(this)
    ) {
        // visible = false posts null and hides the button. The default click action is
        // LocateMeAction.
        val button = if (visible) {
            val description = getString(R.string.pickup_screen_button_locateMe_accessibility)
            LocateMeButton(
                content = ButtonContent(description, R.drawable.ic_crosshair),
                onClick = onClick
            )
        } else {
            null
        }
        showLocateMe.postValue(button)
    }

    fun setAddressLoading(
        isLoading: Boolean,
        address: String?
    ) {
        // The same flag drives both the loading overlay and the card's address-loading state.
        isLoadingVisible.postValue(isLoading)
        isPickupAddressLoading.postValue(isLoading)
        // A null address leaves the previous pickup text in place.
        address?.let { pickupAddress.postValue(it) }
    }

    fun updateMapEvent(
        state: Event<MapState>
    ) {
        // Cancelling the previous job drops a state that has not been posted yet, so a burst of
        // redraws tends to post only the newest one.
        mapEventJob?.cancel()
        mapEventJob = viewModelScope.async(Dispatchers.Main) {
            mapPinEvent.postValue(state)
        }
    }

    fun updatePickupCard() {
        // While the address is loading, the empty-state label replaces the stored text.
        val pickupAddress = if (isPickupAddressLoading.value == true) {
            getString(R.string.pickup_address_empty_state_label)
        } else {
            pickupAddress.value ?: ""
        }
        val accuracy = pickupAccuracy.value
        // Missing values count as false. The ETA badge is always marked shown, even when accuracy
        // is null.
        val cardVisible: Boolean = isCardVisible.value ?: false
        val loading: Boolean = isLoadingVisible.value ?: false

        val pickupCard = LocationSlot(
            onClick = ::onPickupAddressSelectionMarkerClicked,
            description = pickupAddress,
            type = LocationType.PICKUP,
            badge = EtaBadge(true, accuracy),
            isCardVisible = cardVisible,
            isLoading = loading
        )

        mapMarkersLiveData.postValue(pickupCard)
    }

    /**
     * Chooses the map layout from the draft. A trip, if present, decides by status. With no trip,
     * an estimate gives the full route. With neither, both addresses give the full route with a
     * zoom reset. Otherwise the camera goes to the pickup with a locate-me button.
     * currentBookingState is used only for the route comparison.
     */
    fun applyBookingState(
        newState: BookingDraft,
        assumeRequestCurrent: Boolean,
        currentBookingState: BookingDraft?
    ) {
        // Hides the button first. Each branch that needs it shows it again.
        updateLocateMeButton(false)
        // The let block returns the Unit from when, never null, so the elvis branches below run
        // only when there is no trip. The same holds for the estimate branch.
        newState.trip?.let {
            when (newState.status) {
                // Before pickup the map shows only the pickup, with its ETA and the driver's
                // route, and the button re-centers the map.
                BookingStatus.DRIVER_ASSIGNED, BookingStatus.DRIVER_ARRIVED -> {
                    val settings = MapSettings(
                        isLocationEnabled = isLocationAvailable.value ?: false,
                        disableAutoUpdate = false,
                        trackLocation = true,
                        autoCenter = !centerMapOnLocation
                    )
                    val pickup = buildLocationSlot(
                        LocationType.PICKUP,
                        getLabelPosition(
                            newState.pickup?.coordinates,
                            newState.trip?.driverLocation?.coordinates
                        ),
                        newState.pickup,
                        eta = newState.eta?.minutes,
                        isInProgress = true
                    )
                    val routeData = buildRouteState(newState.trip, currentBookingState?.trip)
                    updateMapEvent(
                        Event(MapState(settings = settings, pickupAddress = pickup, routeData = routeData))
                    )
                    updateLocateMeButton(true, ::onCenterLocationRequested)
                }

                // Once riding, only the destination is shown, labelled relative to the driver.
                BookingStatus.IN_PROGRESS -> {
                    val settings = MapSettings(
                        isLocationEnabled = false,
                        disableAutoUpdate = false,
                        trackLocation = true,
                        autoCenter = !centerMapOnLocation
                    )
                    val destination = buildLocationSlot(
                        LocationType.DESTINATION,
                        getLabelPosition(
                            newState.destination?.coordinates,
                            newState.trip?.driverLocation?.coordinates
                        ),
                        newState.destination,
                        isInProgress = true
                    )
                    val routeData = buildRouteState(newState.trip, currentBookingState?.trip)
                    updateMapEvent(
                        Event(MapState(settings = settings, destinationAddress = destination, routeData = routeData))
                    )
                    updateLocateMeButton(true, ::onCenterLocationRequested)
                }

                else -> {
                    // Other trip statuses show the whole route without any button.
                    updateLocateMeButton(false)
                    updateMapEvent(buildMapState(newState, false))
                }
            }
        } ?: newState.estimate?.let {
            updateMapEvent(buildMapState(newState, false))
        } ?: run {
            if (newState.pickup != null && newState.destination != null) {
                updateMapEvent(buildMapState(newState, true))
            } else {
                updateLocateMeButton(true)
                val settings = MapSettings(
                    isLocationEnabled = isLocationAvailable.value ?: false,
                    disableAutoUpdate = assumeRequestCurrent,
                    trackLocation = true
                )
                updateMapEvent(
                    Event(MapState(settings = settings, cameraPosition = newState.pickup?.coordinates))
                )
            }
        }
    }

    override fun refresh() {
        clearState()
        fetchBookingInProgress()
        // Driver markers are refreshed only while a pickup is set and no destination has been
        // chosen.
        bookingState.takeIf { it.pickup != null && it.destination == null }?.let { mapMarkers.refresh() }
    }

    fun onCenterLocationRequested() {
        // Turns auto-centering back on before redrawing the current draft.
        centerMapOnLocation = false
        applyBookingState(bookingState, false, null)
    }

    fun onDestinationMarkerClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // The draft is saved in the background, and the edit event is posted without waiting
            // for the save to finish.
            requestRepository.execute(bookingState)
        }
        editAddressEvent.postValue(Event(AddressEdit(DestinationType)))
    }

    fun onPickupMarkerClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same order as for the destination: a background save, then the pickup editor event.
            requestRepository.execute(bookingState)
        }
        editAddressEvent.postValue(Event(AddressEdit(PickupType)))
    }

    fun onPickupAddressSelectionMarkerClicked() {
        pickupAddressSelectionEvent.postValue(Event(PickupAddressSelection))
    }

    /** [updatePickupCard], under the name the observers call it by. */
    fun updateCard() = updatePickupCard()
}
