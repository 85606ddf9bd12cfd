/*
 * Lays out the booking form as a vertically scrolling column: two address fields, passenger and
 * vehicle type fields, the schedule section, an optional notice and the book button. Every piece
 * renders from a state object passed in, so the caller owns all the data. The only state held here
 * is three remembered focus requesters that chain keyboard focus from the passengers field through
 * the vehicle type field to the button.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.text.input.ImeAction
import app.notice.NoticeState
import app.ride.FormInputTextField
import app.ride.FormTextFieldFocusable
import app.ride.NoticeCard
import app.ride.PrimaryButton
import app.schedule.ScheduleState
import app.state.ButtonState
import app.state.EmailFormState
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun BodyContent(
    pickupAddress: EmailFormState,
    dropoffAddress: EmailFormState,
    passengers: EmailFormState,
    vehicleType: EmailFormState,
    notice: NoticeState?,
    schedule: ScheduleState,
    bookButton: ButtonState
) {
    // Focus moves from the passengers field to the vehicle type field and then to the book button
    val passengersFocusRequester = remember { FocusRequester() }
    // Each requester is wrapped in remember so the same instance survives recomposition; a fresh
    // one on each pass would break the link between a field and the requester the previous field
    // points at.
    val vehicleTypeFocusRequester = remember { FocusRequester() }
    val bookButtonFocusRequester = remember { FocusRequester() }

    // Padding comes after verticalScroll, so it sits inside the scrolling area and moves with the
    // content. No top padding is set here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = Dimens.X4, end = Dimens.X4, bottom = Dimens.X4),
    ) {
        FormInputTextField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.X5),
            true,
            pickupAddress,
        )
        FormInputTextField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.X5),
            true,
            dropoffAddress,
        )
        // The vehicle type requester is handed over as the next target, forming the first link of
        // the focus chain.
        FormTextFieldFocusable(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.X5),
            true,
            passengers,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = passengersFocusRequester,
            nextFocusRequester = vehicleTypeFocusRequester,
        )
        // The last text field in the chain points at the book button rather than at another field.
        FormTextFieldFocusable(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.X5),
            true,
            vehicleType,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = vehicleTypeFocusRequester,
            nextFocusRequester = bookButtonFocusRequester,
        )
        ScheduleContent(
            Modifier
                .fillMaxWidth()
                .padding(top = Dimens.SectionSpacing, bottom = Dimens.SectionBottomSpacing),
            schedule,
        )
        // The divider and the card appear together and only when a notice is present. With null,
        // nothing is drawn between the schedule section and the button.
        if (notice != null) {
            Divider(color = AppTheme.colors.divider)
            NoticeCard(Modifier.padding(top = Dimens.SectionSpacing), notice)
        }
        // focusTarget plus focusRequester give bookButtonFocusRequester a node on the button.
        // Without them, the vehicle type field's next target would have nothing to land on.
        PrimaryButton(
            Modifier
                .padding(top = Dimens.X5)
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(bookButtonFocusRequester),
            bookButton,
        )
    }
}
