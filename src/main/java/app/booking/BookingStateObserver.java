/*
 * Routes LiveData emissions to one of four handlers, chosen by kind. The largest, kind 0, applies
 * an unhandled MapState to the BookingActivity map. It sets UI options and listeners, optionally
 * fits the camera to every known point, and then draws or clears markers and route lines depending
 * on the current fragment. Kind 1 refreshes the delivery-pickup search on an AddressUpdate, kind 2
 * updates the offer notes option on every Boolean, and any other kind reloads the pickup address
 * store. Each googleMap access is null-checked, so with a null map those steps do nothing while
 * refreshMap and the marker calls still run.
 */
package app.booking;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment;
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment;
import com.lehweride2.passengerapp.R;

import app.address.AddressUpdate;
import app.addresssearch.SearchDeliveryPickupAddressViewModel;
import app.camera.CameraMoveStartedListener;
import common.Event;
import common.MapUtils;
import app.di.BaseBannerFragment;
import app.geo.GeoPoint;
import app.map.LocationSlot;
import app.map.MapMarker;
import app.map.MapSettings;
import app.map.MapState;
import app.map.RouteState;
import app.map.WaypointItem;
import app.offer.OfferViewModelImpl;
import app.pickupaddress.PickupAddressViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BookingStateObserver implements androidx.lifecycle.Observer {

    /**
     * Values outside 0 to 2 take the pickup-address reload, so target must then be a
     * PickupAddressFragment.
     */
    public final int kind;
    public final Object target;

    public BookingStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        switch (kind) {
            case 0:
                BookingActivity bookingActivity = (BookingActivity) this.target;
                Event event = (Event) obj;
                int i2 = BookingActivity.CLASS_ID;
                bw.m_2.e(bookingActivity, "this$0");
                // i serves as a flag: it stays 0 unless the current fragment shows map markers,
                // and it decides further down between drawing and clearing markers.
                i = 0;
                MapState mapState = (MapState) event.getContentIfNotHandled();
                if (mapState != null) {
                    GoogleMap googleMap = bookingActivity.googleMap;
                    if (googleMap != null) {
                        // A new camera-move-started listener is installed for every MapState,
                        // wrapping the activity's view model and a camera-move lambda. The
                        // built-in toolbar, zoom buttons, my-location button and compass are
                        // switched off on each state as well.
                        MapMoveStartedReference mapMoveStartedReference = new MapMoveStartedReference(bookingActivity.getViewModel());
                        CameraMoveLambda cameraMoveLambda = new CameraMoveLambda(bookingActivity);
                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                        googleMap.getUiSettings().setZoomControlsEnabled(false);
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        googleMap.getUiSettings().setCompassEnabled(false);
                        googleMap.setOnCameraMoveStartedListener(new CameraMoveStartedListener(mapMoveStartedReference, googleMap, cameraMoveLambda));
                    }
                    GoogleMap googleMap2 = bookingActivity.googleMap;
                    if (googleMap2 != null) {
                        // The style is loaded again from the raw resource for each state.
                        googleMap2.setMapStyle(MapStyleOptions.loadRawResourceStyle(bookingActivity, R.raw.maps_style));
                    }
                    MapSettings mapSettings = mapState.settings;
                    GoogleMap googleMap3 = bookingActivity.googleMap;
                    UiSettings uiSettings = googleMap3 != null ? googleMap3.getUiSettings() : null;
                    if (uiSettings != null) {
                        uiSettings.setAllGesturesEnabled(mapSettings.gesturesEnabled);
                    }
                    // markerClickEnabled swaps between the activity's two prebuilt click
                    // listeners; it never removes the listener.
                    if (mapSettings.markerClickEnabled) {
                        GoogleMap googleMap4 = bookingActivity.googleMap;
                        if (googleMap4 != null) {
                            googleMap4.setOnMarkerClickListener(bookingActivity.activeMarkerClickListener);
                        }
                    } else {
                        GoogleMap googleMap5 = bookingActivity.googleMap;
                        if (googleMap5 != null) {
                            googleMap5.setOnMarkerClickListener(bookingActivity.inactiveMarkerClickListener);
                        }
                    }
                    GoogleMap googleMap6 = bookingActivity.googleMap;
                    if (googleMap6 != null) {
                        googleMap6.setMyLocationEnabled(mapState.settings.myLocationEnabled);
                    }
                    GoogleMap googleMap7 = bookingActivity.googleMap;
                    if (googleMap7 != null) {
                        googleMap7.setIndoorEnabled(mapState.settings.indoorEnabled);
                    }
                    // Points are collected in a fixed order: current location, pickup, drop-off,
                    // each waypoint that has a position, then the route point. Null slots and null
                    // positions are skipped, so the list may end up empty.
                    if (mapState.settings.fitToPoints) {
                        ArrayList points = new ArrayList<>();
                        GeoPoint geoPoint = mapState.location;
                        if (geoPoint != null) {
                            points.add(geoPoint);
                        }
                        LocationSlot locationSlot = mapState.pickup;
                        if (locationSlot != null) {
                            GeoPoint geoPoint2 = locationSlot.point;
                            if (geoPoint2 != null) {
                                points.add(geoPoint2);
                            }
                        }
                        LocationSlot locationSlot2 = mapState.dropOff;
                        if (locationSlot2 != null) {
                            GeoPoint geoPoint3 = locationSlot2.point;
                            if (geoPoint3 != null) {
                                points.add(geoPoint3);
                            }
                        }
                        Iterable waypoints = mapState.waypoints;
                        if (waypoints != null) {
                            for (Object obj2 : waypoints) {
                                GeoPoint geoPoint4 = ((WaypointItem) obj2).point;
                                if (geoPoint4 != null) {
                                    points.add(geoPoint4);
                                }
                            }
                        }
                        RouteState routeState = mapState.route;
                        if (routeState != null) {
                            GeoPoint geoPoint5 = routeState.point;
                            if (geoPoint5 != null) {
                                points.add(geoPoint5);
                            }
                        }
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        // Every collected point is added to the bounds builder. The builder is
                        // built only in the multi-point case, because LatLngBounds.Builder.build
                        // throws when nothing was included.
                        ArrayList arrayList = new ArrayList(pv.q_2.E(points, 10));
                        for (Object obj3 : points) {
                            GeoPoint geoPoint6 = (GeoPoint) obj3;
                            arrayList.add(builder.include(new LatLng(geoPoint6.latitude, geoPoint6.longitude)));
                        }
                        // An empty list leaves the camera alone, a single point is centred at the
                        // state's zoom level, and two or more points are fitted as bounds.
                        if (!points.isEmpty()) {
                            if (points.size() > 1) {
                                int i5 = bookingActivity.getResources().getDisplayMetrics().heightPixels;
                                // The bounds padding is 40% of the screen width. Example: a width
                                // of 1080 and a height of 2340, with insets of 200 and 900, give
                                // 432 against (2340 - 200 - 900) / 2 = 620, so the fit runs. When
                                // the check fails, neither the padding nor the camera changes.
                                int i6 = (int) (bookingActivity.getResources().getDisplayMetrics().widthPixels * 0.4d);
                                // only fit the bounds when the padding leaves room between the top and bottom insets
                                if (i6 < ((i5 - bookingActivity.getTopPadding()) - bookingActivity.getBottomPadding()) / 2) {
                                    GoogleMap googleMap8 = bookingActivity.googleMap;
                                    if (googleMap8 != null) {
                                        // The top and bottom map padding match the activity's
                                        // insets, so the bounds are fitted inside the visible
                                        // strip between them.
                                        googleMap8.setPadding(0, bookingActivity.getTopPadding(), 0, bookingActivity.getBottomPadding());
                                    }
                                    GoogleMap googleMap9 = bookingActivity.googleMap;
                                    if (googleMap9 != null) {
                                        googleMap9.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), i6));
                                    }
                                }
                            } else {
                                GoogleMap googleMap10 = bookingActivity.googleMap;
                                if (googleMap10 != null) {
                                    googleMap10.setPadding(0, bookingActivity.getTopPadding(), 0, bookingActivity.getBottomPadding());
                                }
                                // With a single point, the same padding is applied before
                                // moveCameraTo, so the centring respects the insets.
                                BookingActivity.moveCameraTo(bookingActivity, (GeoPoint) points.get(0), mapState.settings.zoomLevel, null, 4);
                            }
                        }
                    }
                    // refreshMap runs for every MapState, even when fitToPoints is off or the map
                    // is null.
                    bookingActivity.refreshMap();
                    BaseBannerFragment currentFragment = bookingActivity.getCurrentFragment();
                    // The marker flag needs both a current fragment and a true answer from its
                    // showsMapMarkers; with no fragment, the markers are cleared.
                    if (currentFragment != null && currentFragment.showsMapMarkers()) {
                        i = 1;
                    }
                    if (i != 0) {
                        RouteState routeState2 = mapState.route;
                        // An active route clears all existing markers before they are redrawn.
                        // With an inactive or missing route, the show calls below are applied on
                        // top of whatever markers are already there.
                        if (((routeState2 == null || !routeState2.isActive) ? 0 : 1) != 0) {
                            bookingActivity.clearMapMarkers();
                        }
                        bookingActivity.showPickupMarker(mapState.pickup);
                        bookingActivity.showDropOffMarker(mapState.dropOff);
                        bookingActivity.showWaypointMarkers(mapState.waypoints);
                        RouteState routeState3 = mapState.route;
                        // With no route, all four arguments are null, including the active flag,
                        // so showRouteMarker receives nulls in that case.
                        bookingActivity.showRouteMarker(routeState3 == null ? null : routeState3.point, routeState3 == null ? null : routeState3.title, routeState3 == null ? null : routeState3.snippet, routeState3 != null ? Boolean.valueOf(routeState3.isActive) : null);
                        List<ov.k_2<MapMarker, MapMarker>> routeSegments = mapState.routeSegments;
                        // Lines are rebuilt only when the segment list fails the check against
                        // drawnRouteSegments. The new list is stored first, so the same list
                        // arriving again skips the redraw.
                        if (!bw.m_2.a(routeSegments, bookingActivity.drawnRouteSegments)) {
                            bookingActivity.drawnRouteSegments = routeSegments;
                            bookingActivity.clearRouteLines();
                            for (ov.k_2 pair : routeSegments) {
                                // Each pair draws a line between its two marker positions through
                                // RoutePolygonDrawer. When safeLet returns null for a pair,
                                // clearRouteLines runs, and the pairs after it are still drawn.
                                if ((Boolean) MapUtils.safeLet(((MapMarker) pair.c).getPosition(), ((MapMarker) pair.d).getPosition(), new RoutePolygonDrawer(bookingActivity)) == null) {
                                    bookingActivity.clearRouteLines();
                                }
                            }
                        }
                    } else {
                        // Fragments that do not show markers, or no fragment at all, get their
                        // markers cleared.
                        bookingActivity.clearMapMarkers();
                    }
                }
                break;
            case 1:
                SearchDeliveryPickupAddressFragment searchDeliveryPickupAddressFragment = (SearchDeliveryPickupAddressFragment) this.target;
                Event searchEvent = (Event) obj;
                int i9 = SearchDeliveryPickupAddressFragment.CLASS_ID;
                bw.m_2.e(searchDeliveryPickupAddressFragment, "this$0");
                // Only a non-null AddressUpdate triggers the refresh; its contents are not read.
                if (((AddressUpdate) searchEvent.getContentIfNotHandled()) != null) {
                    ((SearchDeliveryPickupAddressViewModel) searchDeliveryPickupAddressFragment.getViewModel()).refresh();
                    break;
                }
                break;
            case 2:
                OfferViewModelImpl offerViewModelImpl = (OfferViewModelImpl) this.target;
                Boolean bool = (Boolean) obj;
                bw.m_2.e(offerViewModelImpl, "this$0");
                // Each Boolean emission recomputes the notes option, whatever its value.
                offerViewModelImpl.updateNotesOption();
                break;
            default:
                PickupAddressFragment pickupAddressFragment = (PickupAddressFragment) this.target;
                Event pickupEvent = (Event) obj;
                int i10 = PickupAddressFragment.CLASS_ID;
                bw.m_2.e(pickupAddressFragment, "this$0");
                PickupAddressViewModel pickupAddressViewModel = (PickupAddressViewModel) pickupAddressFragment.getViewModel();
                // The event's content is never taken, so this branch reloads on every emission. A
                // null pickup view model throws NullPointerException here, before the reload.
                Objects.requireNonNull(pickupAddressViewModel.pickupViewModel);
                pickupAddressViewModel.addressStore.reload();
                break;
        }
    }
}
