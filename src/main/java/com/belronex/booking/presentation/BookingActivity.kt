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
import app.booking.BookingRefreshObserver
import app.booking.BottomSheetPeekRunnable
import app.booking.LocationDisabledNotice
import app.booking.LocationPermissionNotice
import app.booking.LocationUnavailableNotice
import app.booking.MissingPermissionAction
import app.booking.databinding.ActivityBookingBinding
import app.booking.delivery.MixedNavRunnable
import app.booking.drawMapState
import app.di.AppComponent
import app.di.BaseBannerFragment
import app.di.BaseViewModelActivity
import app.geo.GeoPoint
import app.map.EtaBadge
import app.map.LocationSlot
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

    /** The markers of the map state drawn last. */
    val mapMarkers: MutableList<Marker> = mutableListOf()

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
        (supportFragmentManager.findFragmentById(R.id.activity_booking_map) as SupportMapFragment).getMapAsync(this)
        // The pickup card shows over the root screen (the pickup) only; back on it, the booking is
        // loaded again, as the screens above may have changed its addresses.
        navHost().navController.addOnDestinationChangedListener { controller, destination, _ ->
            val onRoot = destination.id == controller.graph.startDestinationId
            if (onRoot && viewModel.isCardVisible.value == false) viewModel.load()
            viewModel.isCardVisible.value = onRoot
            binding.container.post(::peekCurrentScreen)
            binding.container.post(MixedNavRunnable(this, 2))
        }
        observeViewModel()
        SideMenu.attach(this)
        if (!viewModel.loaded) viewModel.load()
    }

    private fun navHost() = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment

    /** The screen the bottom sheet shows now. */
    fun getCurrentFragment(): BaseBannerFragment<*>? = navHost().childFragmentManager.primaryNavigationFragment as? BaseBannerFragment<*>

    /** The screen whose banner the bottom sheet shows: its container is rounded while the banner shows. */
    fun getBannerFragment(): BaseBannerFragment<*>? = getCurrentFragment()

    /** The bottom sheet peeks at the whole of the screen it shows. */
    private fun peekCurrentScreen() {
        val screen = getCurrentFragment() ?: return
        screen.view?.let { BottomSheetPeekRunnable(this, screen, it).run() }
    }

    private fun observeViewModel() {
        viewModel.addressInputEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.settings?.pickupPosition?.let { moveCameraTo(it) }
        }
        viewModel.mapPinEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { drawMapState(it) } }
        viewModel.mapMarkersLiveData.observe(this, ::showPickupCard)
        viewModel.pickupAddress.observe(this, BookingRefreshObserver(viewModel))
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
        // The booking is loaded once the map can show it.
        viewModel.loaded = true
        viewModel.load()
    }

    /** The pickup set on the pickup screen: the home map takes it up, with its address and ETA. */
    fun showPickup(address: DomainAddress) {
        address.coordinates?.let { viewModel.fetchLocationForCoordinates(it.latitude, it.longitude, true, true, false) }
            ?: viewModel.load()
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
    }
}
