/*
 * Holds sample composables that build fixed inputs with the text "test" and pass them to
 * TripHeader, AddressInput and AddressTextField. Each sample creates its state inline on every
 * run, so nothing is shared between samples. The samples come in pairs that build identical input.
 */
package app.ride

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import app.state.StatusChipState
import app.state.TextFieldState
import com.lehweride2.passengerapp.R

object ComposeSamples {
    val clearIconComposable = @Composable {
        Icon(
            painterResource(R.drawable.ic_clear),
            contentDescription = null
        )
    }

    val passengerTextFieldFilledComposable = @Composable {
        // Assigning value directly, rather than posting it, makes the state available before
        // TripHeader receives the holder.
        val state = MutableLiveData<TextFieldState>()
        state.value = TextFieldState(mutableStateOf(TextFieldValue("test")), hint = "test", enabled = true)

        TripHeader(
            state = state
        )
    }

    val passengerTextFieldComposable = @Composable {

        val state = MutableLiveData<TextFieldState>()
        state.value = TextFieldState(mutableStateOf(TextFieldValue("test")), hint = "test", enabled = true)

        TripHeader(
            state = state
        )
    }

    val statusChipComposable = @Composable {

        // StatusChipState gets the single argument "test", and the LiveData holder goes to
        // AddressInput.
        val state = MutableLiveData<StatusChipState>()
        state.value = StatusChipState("test")

        AddressInput(
            state = state
        )
    }

    val statusChipAltComposable = @Composable {
        val state = MutableLiveData<StatusChipState>()
        state.value = StatusChipState("test")

        AddressInput(
            state = state
        )
    }

    val passengerTextFieldOutlinedComposable = @Composable {
        // Unlike the samples above, the state is passed as is, without a LiveData holder.
        AddressTextField(
            TextFieldState(mutableStateOf(TextFieldValue("test")), hint = "test", enabled = true)
        )
    }

    val passengerTextFieldOutlinedAltComposable = @Composable {
        AddressTextField(
            TextFieldState(mutableStateOf(TextFieldValue("test")), hint = "test", enabled = true)
        )
    }
}
