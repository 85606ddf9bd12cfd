package pairing.finalization

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.driver.DriverVehicleInfoUiStateAlias
import ht.NoticeState
import to.PriceModel
import to.PriceState

/** The pair and pay offer, as its screen reads it. */
interface PairingFinalizationViewModel {
    fun title(): LiveData<String>

    fun buttonText(): LiveData<String>

    fun addressText(): LiveData<String?>

    fun priceModel(): LiveData<PriceModel>

    fun fixedState(): LiveData<PriceState?>

    /** The payment method's cell. */
    fun summary(): LiveData<NoticeState?>

    fun mapOverlayIcon(): LiveData<Drawable?>

    fun alertEvent(): LiveData<DriverVehicleInfoUiStateAlias>

    fun infoEvent(): LiveData<PairingInfoDialog>

    /** The passenger wants to leave the offer: the prompt to confirm it shows. */
    fun wantsToUpdateTime()

    fun refresh()
}

/** A note about the pairing shown over the offer. */
class PairingInfoDialog(val message: String)

/** The paired ride was booked. */
object PairingSuccessEvent
