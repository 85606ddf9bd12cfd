/*
 * Builds a one-line vehicle label such as "Make - Model (REG1)" and adds " #42" only when the taxi
 * number is enabled and not empty; an empty make, model or registration still leaves its
 * separators in place.
 */
package ride.display

import app.bookingmodel.Vehicle as AppConfig
import displayinfo.DisplayInfoProvider

class RideDisplayInfo(private val rideData: AppConfig) :
    DisplayInfoProvider {
    override suspend fun getDisplayInfo(): String {
        val registration = rideData.registration()
        val model = rideData.model()
        val make = rideData.make()
        val taxiNumber = rideData.taxiNumber()

        val sb = StringBuilder("$make - $model ($registration)")
        if (rideData.showTaxiNumber() && taxiNumber.isNotEmpty()) {
            sb.append(" #$taxiNumber")
        }
        return sb.toString()
    }
}
