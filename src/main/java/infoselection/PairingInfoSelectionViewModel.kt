package infoselection

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.lehweride2.passengerapp.R
import core.DeviceUtils
import errors.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PairingRepository
import result.Result
import kotlin.coroutines.Continuation

/**
 * The start of a pairing: the passenger names the vehicle (its registration, [inputLiveData]); the
 * pairing it starts goes on to the code screen ([onInfoSelected]). Leaving ends it ([onDismiss]).
 */
class PairingInfoSelectionViewModel(
    application: Application,
    @JvmField val validator: VehicleIdValidator,
    private val pairingRepository: PairingRepository,
    private val onInfoSelected: (DomainPairingInfo, String) -> Unit,
    private val onDismiss: suspend () -> Any?,
) : BaseViewModel(application) {
    @JvmField
    val inputLiveData = MutableLiveData("")

    /** The pairing started for the vehicle named, once it is. */
    @JvmField
    var selectedInfo: DomainPairingInfo? = null

    @JvmField
    val infoLiveData = MutableLiveData<DomainPairingInfo?>()

    val errorMessage = MutableLiveData<ErrorMessage?>()

    fun setState(state: Int) = setViewState(state)

    override fun initScreen() = setViewState(CONTENT)

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismiss() }
    }

    /** Starts pairing with the vehicle named; a vehicle the service does not know shows an error. */
    internal suspend fun requestPairingInfo() {
        errorMessage.postValue(null)
        when (val result = pairingRepository.requestPairing(inputLiveData.value.orEmpty().filter(Char::isLetterOrDigit).uppercase())) {
            is Result.Success -> {
                val (info, pairingIntentId) = result.data
                selectedInfo = info
                infoLiveData.postValue(info)
                setViewState(CONTENT)
                onInfoSelected(info, pairingIntentId)
            }
            is Result.Error -> {
                errorMessage.postValue(ErrorMessage(DeviceUtils.getString(this, R.string.pair_pay_vehicle_not_found_error)))
                setViewState(CONTENT)
            }
        }
    }
}

/** A vehicle is named by its registration: 2 to 8 letters and digits, spaces aside. */
class VehicleIdValidator {
    fun isValid(value: String?): Boolean = value != null && value.filterNot(Char::isWhitespace).let { id ->
        id.length in 2..8 && id.all(Char::isLetterOrDigit)
    }
}

/** Starts the pairing with the vehicle named (the continue button). */
class PairingInfoRequestBlock(
    private val viewModel: PairingInfoSelectionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestPairingInfo()
}
