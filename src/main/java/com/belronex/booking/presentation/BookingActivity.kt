package com.belronex.booking.presentation

import ad.BookingViewModel
import ad.LocateMeRetryAction
import ad.LocationErrorEvent
import ad.LocationFailedEvent
import ad.LocationRetryEvent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.booking.BottomSheetPeekRunnable
import app.booking.LocationDisabledNotice
import app.booking.LocationPermissionNotice
import app.booking.LocationUnavailableNotice
import app.booking.MissingPermissionAction
import app.booking.NavDestinationChangedListener
import app.booking.databinding.ActivityBookingBinding
import app.booking.BookingStateObserver
import app.booking.BookingEventObserver
import app.booking.CameraMoveListener
import app.bookingdetails.BookingStage
import app.booking.NewMarkerCoroutine
import app.booking.NoOpMarkerClickListener
import app.booking.delivery.MixedNavRunnable
import app.di.AppComponent
import app.di.BaseBannerFragment
import app.di.BaseViewModelActivity
import app.geo.GeoPoint
import app.map.EtaBadge
import app.map.LocationSlot
import app.map.MapMarker
import app.map.WaypointItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lehweride2.passengerapp.R
import common.Event
import hiltsupport.GeneratedComponentHolder
import location.permission.LocationPrompts
import menu.SideMenu

/**
 * The booking host, which the sign-in opens: the home map with the pickup card and the locate-me
 * button, and a bottom sheet holding the booking nav host, through which the coordinators show the
 * flows' screens. Its view model is the home map's.
 */
class BookingActivity : BaseViewModelActivity<BookingViewModel>(BookingViewModel::class.java), OnMapReadyCallback,
    GeneratedComponentHolder {

    lateinit var binding: ActivityBookingBinding

    lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    /** The map, once the map fragment has it ready. */
    @JvmField
    var googleMap: GoogleMap? = null

    /** The assigned driver's marker. */
    @JvmField
    var driverMarker: Marker? = null

    /** The route's outlines drawn on the map. */
    @JvmField
    val routePolygons: MutableList<Polygon> = mutableListOf()

    /** The markers of the map state drawn last, each with what a tap on it does. */
    val mapMarkers: MutableMap<Marker, () -> Unit> = mutableMapOf()

    /** The route's segments drawn last (the map's observer redraws the lines only when they change). */
    @JvmField
    var drawnRouteSegments: List<ov.k_2<MapMarker, MapMarker>>? = null

    /** A tap on a marker does what its place's bubble does. */
    @JvmField
    val activeMarkerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        mapMarkers[marker]?.invoke()
        true
    }

    /** Taps on markers are taken and do nothing. */
    @JvmField
    val inactiveMarkerClickListener: GoogleMap.OnMarkerClickListener = NoOpMarkerClickListener.instance

    /** The free drivers' markers. */
    private val driverMarkers: MutableList<Marker> = mutableListOf()

    private var pickupMarker: Marker? = null
    private var dropOffMarker: Marker? = null
    private val waypointMarkers: MutableList<Marker> = mutableListOf()

    /** The whole zoom level the camera showed last (CameraMoveListener). */
    @JvmField
    var lastZoom: Float = 0f

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    /** The activity's component, through which Hilt's fragment bases reach the fragment component. */
    override fun generatedComponent(): Any = AppComponent.of(this).activityComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.container)
        // Each new screen stops the home map's ETA and refresh work (the first, at once, before any starts).
        navHost().navController.addOnDestinationChangedListener(NavDestinationChangedListener(this))
        // Each layout of the sheet's screen (a new screen, content that loads later) peeks at it anew.
        binding.container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onScreenLaidOut() }
        (supportFragmentManager.findFragmentById(R.id.activity_booking_map) as SupportMapFragment).getMapAsync(this)
        observeViewModel()
        SideMenu.attach(this)
        if (!viewModel.loaded) viewModel.load()
    }

    private fun navHost() = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment

    /** The screen the bottom sheet shows now. */
    fun getCurrentFragment(): BaseBannerFragment<*>? = navHost().childFragmentManager.primaryNavigationFragment as? BaseBannerFragment<*>

    /** The screen whose banner the bottom sheet shows: its container is rounded while the banner shows. */
    fun getBannerFragment(): BaseBannerFragment<*>? = getCurrentFragment()

    /** The screen the bottom sheet shows now, of whatever base. */
    private fun currentScreen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /** The screen and the heights (its own and the banner's) that the bottom sheet peeked at last. */
    private var peekedAt: Triple<View, Int, Int>? = null

    /**
     * Once the screen is laid out, and again when its height or the banner's changes, the sheet peeks at
     * the whole of it: a new screen of the banner base through [BottomSheetPeekRunnable] (which also
     * collapses the sheet and reloads the booking), otherwise the peek follows the height as that computes it.
     */
    private fun onScreenLaidOut() {
        val screen = currentScreen() ?: return
        val view = screen.view ?: return
        val heights = Triple(view, view.measuredHeight, binding.bannerContainer.measuredHeight)
        if (heights == peekedAt) return
        val newScreen = peekedAt?.first !== view
        peekedAt = heights
        binding.container.post {
            if (newScreen && screen is BaseBannerFragment<*>) BottomSheetPeekRunnable(this, screen, view).run()
            else bottomSheetBehaviour.setPeekHeight(view.measuredHeight + if ((screen as? BaseBannerFragment<*>)?.hasBannerAction() == true) binding.bannerContainer.measuredHeight else 0)
        }
    }

    /** The nav listener's call on each new screen (the sheet peeks at it once it is laid out). */
    fun onNavigationDestinationChanged() {
        binding.container.post(MixedNavRunnable(this, 2))
    }

    private fun observeViewModel() {
        // The pickup card shows over the root screen (the pickup) only; back on it, the booking is
        // loaded again, as the screens above may have changed its addresses.
        viewModel.isOnRootDestination.observe(this) { onRoot ->
            if (onRoot && viewModel.isCardVisible.value == false) viewModel.load()
            viewModel.isCardVisible.value = onRoot
        }
        viewModel.addressInputEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.settings?.pickupPosition?.let { moveCameraTo(it) }
        }
        viewModel.mapPinEvent.observe(this, BookingStateObserver(this, 0))
        viewModel.showPickupScreen.observe(this, BookingEventObserver(this, 0))
        viewModel.mapMarkersLiveData.observe(this, ::showPickupCard)
        // A tap on the pickup card or on a marker opens the pickup screen's form on that address.
        viewModel.pickupAddressSelectionEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { (getCurrentFragment() as? PickupAddressFragment)?.editAddress(AddressFieldType.Pickup) }
        }
        viewModel.editAddressEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { (getCurrentFragment() as? PickupAddressFragment)?.editAddress(it.type) }
        }
        viewModel.showLocateMe.observe(this) { button ->
            binding.bookingLocateMe.visibility = if (button == null) View.GONE else View.VISIBLE
            binding.bookingLocateMe.contentDescription = button?.content?.description
            button?.let { binding.bookingLocateMe.setImageResource(it.content.iconRes) }
            binding.bookingLocateMe.setOnClickListener { button?.onClick?.invoke() }
        }
        viewModel.locationEvent.observe(this) { event ->
            val notice = when (event.getContentIfNotHandled()) {
                LocationFailedEvent -> LocationPermissionNotice(MissingPermissionAction(viewModel)::invoke)
                LocationRetryEvent -> LocationDisabledNotice(LocateMeRetryAction(viewModel))
                LocationErrorEvent -> LocationUnavailableNotice()
                else -> null
            }
            notice?.let { viewModel.dialogEvent.value = Event(it) }
        }
    }

    /** The card under the pickup: its address and, once known, the pickup ETA; a tap on it chooses the pickup. */
    private fun showPickupCard(slot: LocationSlot) {
        binding.bookingPickupCard.visibility = if (slot.isCardVisible) View.VISIBLE else View.GONE
        binding.bookingPickupAddress.text = slot.description
        binding.bookingPickupEta.text = etaText(slot)
        binding.bookingPickupCard.setOnClickListener { slot.onClick() }
        binding.bookingPickupAddress.setOnClickListener { slot.onClick() }
    }

    /** The ETA that [slot]'s badge shows, or nothing. */
    fun etaText(slot: LocationSlot): String =
        (slot.badge as? EtaBadge)?.takeIf { it.isVisible }?.minutes?.let { getString(R.string.offers_screen_label_eta, it.toString()) } ?: ""

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnCameraMoveListener(CameraMoveListener(this))
        // The booking is loaded once the map can show it.
        viewModel.loaded = true
        viewModel.load()
    }

    /** The pickup set on the pickup screen: the home map takes it up, with its address and ETA. */
    fun showPickup(address: DomainAddress) {
        address.coordinates?.let { viewModel.fetchLocationForCoordinates(it.latitude, it.longitude, true, true, false) }
            ?: viewModel.load()
    }

    /** The height the pickup card takes over the top of the map. */
    fun getTopPadding(): Int = if (binding.bookingPickupCard.visibility == View.VISIBLE) binding.bookingPickupCard.bottom else 0

    /** The height the bottom sheet takes over the bottom of the map. */
    fun getBottomPadding(): Int = (binding.root.height - binding.container.top).coerceIn(0, binding.root.height)

    /** The free drivers' markers, as the view model holds them now. */
    fun refreshMap() {
        val map = googleMap ?: return
        driverMarkers.forEach { it.remove() }
        driverMarkers.clear()
        viewModel.mapMarkers.getDrivers().positions.forEach { driver ->
            map.addMarker(MarkerOptions().position(LatLng(driver.latitude, driver.longitude)))?.let(driverMarkers::add)
        }
        updateForZoom(viewModel.stageProvider.invoke())
    }

    /** The camera's zoom as a whole level; none without a camera. */
    fun normalizeZoom(zoom: Float?): Float = zoom?.let { kotlin.math.floor(it) } ?: 0f

    /** The free drivers show while the places are chosen, and only close enough to tell them apart. */
    fun updateForZoom(stage: BookingStage) {
        val visible = stage == BookingStage.PLANNING && lastZoom >= MIN_DRIVERS_ZOOM
        driverMarkers.forEach { it.isVisible = visible }
    }

    fun clearMapMarkers() {
        mapMarkers.keys.forEach { it.remove() }
        mapMarkers.clear()
        pickupMarker = null
        dropOffMarker = null
        waypointMarkers.clear()
    }

    fun clearRouteLines() {
        routePolygons.forEach { it.remove() }
        routePolygons.clear()
    }

    /** The pickup's bubble, in place of the one before: its address and, once known, its ETA; none without a place. */
    fun showPickupMarker(slot: LocationSlot?) {
        pickupMarker = replaceSlotMarker(pickupMarker, slot)
    }

    fun showDropOffMarker(slot: LocationSlot?) {
        dropOffMarker = replaceSlotMarker(dropOffMarker, slot)
    }

    private fun replaceSlotMarker(old: Marker?, slot: LocationSlot?): Marker? {
        old?.let(::removeMarker)
        val at = slot?.coordinates ?: return null
        return addMarker(MarkerOptions().position(LatLng(at.latitude, at.longitude)).title(slot.description).snippet(etaText(slot).takeIf { slot.badge is EtaBadge }), slot.onClick)
    }

    /** The stops, each marked with its number, in place of those before. */
    fun showWaypointMarkers(stops: List<WaypointItem>?) {
        waypointMarkers.forEach(::removeMarker)
        waypointMarkers.clear()
        stops?.forEach { stop ->
            stop.coordinates?.let { addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)).title(stop.number.toString()), stop.onClick) }
                ?.let(waypointMarkers::add)
        }
    }

    /** The assigned driver on the way, over the places' markers; none without a route under way. */
    fun showRouteMarker(point: GeoPoint?, title: String?, snippet: String?, isActive: Boolean?) {
        if (isActive != true) {
            driverMarker?.remove()
            driverMarker = null
            return
        }
        lifecycleScope.launch { NewMarkerCoroutine(this@BookingActivity, point, DRIVER_Z_INDEX, title)() }
    }

    private fun addMarker(options: MarkerOptions, onClick: () -> Unit): Marker? =
        googleMap?.addMarker(options)?.also { mapMarkers[it] = onClick }

    private fun removeMarker(marker: Marker) {
        marker.remove()
        mapMarkers.remove(marker)
    }

    /** Centres the map on [point]. */
    fun moveCameraTo(point: GeoPoint, zoom: Float = DEFAULT_ZOOM) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(point.latitude, point.longitude), zoom))
    }

    /** The assigned driver's marker at [position], or null without a position. */
    fun createDriverMapMarkerOptions(position: GeoPoint?, zIndex: Float?, title: String?): MarkerOptions? =
        position?.let { MarkerOptions().position(LatLng(it.latitude, it.longitude)).zIndex(zIndex ?: 0f).title(title) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once the passenger allows the location, the pickup is looked up from it.
        if (requestCode == LocationPrompts.REQUEST_CODE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel.refreshLocation()
        }
    }

    companion object {
        /** Read by the merged tasks before they use the activity, as its static initialisation. */
        const val STATIC_MARKER = 0

        /** Read by the merged listeners before they use the activity, as its static initialisation. */
        const val CLASS_ID = 0

        /** The zoom of a map centred on one point. */
        const val DEFAULT_ZOOM = 15f

        private const val DRIVER_Z_INDEX = 2f

        /** The least zoom at which the free drivers show. */
        private const val MIN_DRIVERS_ZOOM = 12f

        /** [moveCameraTo] as the map's observer calls it, with the defaults' mask. */
        @JvmStatic
        fun moveCameraTo(activity: BookingActivity, point: GeoPoint, zoom: Float, unused: Any?, mask: Int) =
            activity.moveCameraTo(point, zoom)
    }
}
