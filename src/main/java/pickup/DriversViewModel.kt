package pickup

import androidx.lifecycle.MutableLiveData
import app.geo.GeoPoint
import common.Event

/** The free drivers the home map marks around the pickup. */
class DriverMapMarkerViewModel(val positions: List<GeoPoint> = emptyList())

/**
 * The free drivers' markers of the home map. It holds the markers it was last given and posts them
 * again on [refresh]; no data source of the tree gives the free drivers' positions yet, so it holds
 * none.
 */
class DriversViewModel {
    val driverMarkersEvent = MutableLiveData<Event<DriverMapMarkerViewModel>>()

    private var drivers = DriverMapMarkerViewModel()

    fun getDrivers(): DriverMapMarkerViewModel = drivers

    fun refresh() {
        driverMarkersEvent.postValue(Event(drivers))
    }
}
