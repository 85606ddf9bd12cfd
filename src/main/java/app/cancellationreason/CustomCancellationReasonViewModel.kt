/*
 * Holds the state behind the custom cancellation reason form: the typed text, the field state the
 * screen draws, and a validity flag that is mapped into the button state. Subclasses supply
 * submitReason, and SubmitReasonReference calls onSubmit after it finishes.
 */
package app.cancellationreason

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import app.base.BaseViewModel
import app.base.DeviceUtils
import app.cancellation.CancellationOption
import app.form.ButtonState
import app.form.EmailFormState
import app.validation.TextValidator
import com.lehweride2.passengerapp.R

abstract class CustomCancellationReasonViewModel(
    application: Application,
    val reasonMapper: TextValidator,
    val onSubmit: suspend () -> Unit
) :
    BaseViewModel(application) {

    var customReason: String = ""
    var reasonState: MutableState<EmailFormState> = mutableStateOf(
        EmailFormState(
            text = "",
            hint = DeviceUtils.getString(
                this,
                R.string.cancellation_option_other_hint
            ),
            maxLength = 300,
            onValueChange = { value, _ ->
                customReason = value
                reasonState.value = reasonState.value.copy(text = customReason)
                isSubmitting.postValue(reasonMapper.isValid(customReason))
            }
        )
        )
    val isSubmitting: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }


    val uiState: LiveData<ButtonState> = s0_2.b(isSubmitting, UiStateMapper(this))

    abstract suspend fun submitReason(option: CancellationOption)
}
