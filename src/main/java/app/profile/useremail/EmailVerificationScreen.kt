/*
 * Collects the email view model's LiveData and State values and passes them to a content
 * composable inside the passenger theme. The content composable keeps no state of its own. It
 * stacks the email input field, an optional banner, an optional resend button and the
 * always-present save button inside the address scaffold. The scaffold picks between error and
 * content from the two flags. How the banner looks depends on whether the resend button is
 * visible.
 */
package app.profile.useremail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.addresses.AddressScaffold
import app.ride.CellView
import app.ride.FormInputTextField
import app.ride.PrimaryButton
import app.ride.SecondaryButton
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import model.ButtonState
import model.CellItem
import model.EmailFormState
import model.ToolbarState

@Composable
fun EmailVerificationScreen(viewModel: EmailViewModel) {
    // The observeAsState initial values apply until each LiveData first emits. So the first frame
    // has no error flag, no content flag, an empty toolbar, and buttons with empty text and a
    // no-op click.
    val isError by viewModel.isError.observeAsState(initial = false)
    val isContent by viewModel.isContent.observeAsState(initial = false)
    val toolbarModel by viewModel.toolbarState.observeAsState(initial = ToolbarState())
    // bannerState and formState are read by delegation rather than through observeAsState, so they
    // need no initial value here.
    val banner by viewModel.bannerState
    val resendEmailButtonModel by viewModel.resendButtonState.observeAsState(initial = ButtonState(text = "", onClick = {}))
    val saveButtonModel by viewModel.saveButtonState.observeAsState(initial = ButtonState(text = "", onClick = {}))
    val formState by viewModel.formState
    PassengerAppTheme {
        EmailVerificationContent(
            isError, isContent, toolbarModel, formState, banner, resendEmailButtonModel,
            saveButtonModel
        )
    }
}

/**
 * Every input arrives as a parameter, so this can be called with fixed values, independently of
 * the view model.
 */
@Composable
fun EmailVerificationContent(
    isError: Boolean,
    isContent: Boolean,
    toolbarState: ToolbarState,
    state: EmailFormState,
    banner: CellItem?,
    resendEmailButtonModel: ButtonState,
    saveButtonModel: ButtonState
) {
    // isLoading is fixed at false, so this screen never asks the scaffold for a loading state.
    AddressScaffold(
        isError = isError,
        isContent = isContent,
        isLoading = false,
        toolbarState = toolbarState,
    ) {
        Column {
            FormInputTextField(
                Modifier.padding(horizontal = Dimens.dimen24Alt2),
                true,
                state,
                focusRequester = FocusRequester(),
            )
            // A null banner adds nothing, not even spacing, so the field sits directly above the
            // buttons.
            if (banner != null) {
                // When the resend button is visible, the whole banner cell is drawn with unlimited
                // lines, a transparent background and no chevron. Otherwise only its detail text
                // is shown.
                if (resendEmailButtonModel?.visible == true) {
                    Spacer(Modifier.height(Dimens.dimen24Alt10))
                    CellView(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dimen24Alt2),
                        item = banner,
                        maxLines = Int.MAX_VALUE,
                        backgroundColor = Color.Transparent,
                        showChevron = false,
                    )
                    Spacer(Modifier.height(Dimens.dimen24Alt10))
                } else {
                    // If the detail text is null, no icon row is drawn, but the spacer below is
                    // still added.
                    val text = banner.detail.text
                    if (text != null) {
                        Spacer(Modifier.height(Dimens.dimen12))
                        Row(Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = Dimens.dimen24Alt2)) {
                            Image(painter = painterResource(id = R.drawable.ic_confirm), contentDescription = null)
                            Text(
                                text,
                                modifier = Modifier.wrapContentWidth().padding(start = Dimens.iconLabelSpacing),
                                style = AppTheme.defaultTypography.body,
                                color = MaterialTheme.colors.onSurface,
                            )
                        }
                    }
                    Spacer(Modifier.height(Dimens.dimen24Alt10))
                }
            }
            // This checks the same visibility flag as the banner branch, so a visible resend
            // button always follows the full-cell banner form.
            if (resendEmailButtonModel?.visible == true) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dimen24Alt2),
                    model = resendEmailButtonModel,
                )
                Spacer(Modifier.height(Dimens.dimen24Alt10))
            }
            // The save button is shown in every state, and its text and click come only from the
            // model.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.dimen24Alt2),
                model = saveButtonModel,
            )
        }
    }
}
