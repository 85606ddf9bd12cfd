/*
 * Compose UI for editing a favourite address. AddressScreen turns EditFavouriteViewModel state
 * into Compose state, and AddressScaffold places the content in a ScreenScaffold that has a
 * toolbar, does not scroll and is never marked as loading. AddressFields then stacks a text field
 * and a select field in a padded column. The data flows one way, from the view model into the
 * composables.
 */
package torsato

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import screen.ScreenScaffold
import app.favourites.edit.EditFavouriteViewModel
import forminput.FormInputSelectField
import forminput.FormInputTextField
import app.theme.Dimens
import uimodel.ButtonState
import uimodel.EmailFormState
import uimodel.ToolbarState

@Composable
fun AddressScreen(viewModel: EditFavouriteViewModel) {
    // Until formState emits its first value, the toolbar is drawn from a default ToolbarState().
    val toolbarModel by viewModel.formState.collectAsState(ToolbarState())
    // Before titleState emits, the button state has empty text and a click that does nothing.
    val deleteButtonModel by viewModel.titleState.collectAsState(ButtonState("", onClick = {}))
    // Reading through by makes AddressScreen recompose whenever nameState or addressState changes.
    val nameModel by viewModel.nameState
    val addressModel by viewModel.addressState
    AddressScaffold(toolbarModel, nameModel, addressModel, deleteButtonModel)
}

@Composable
fun AddressScaffold(
    toolbarModel: ToolbarState,
    pickup: EmailFormState,
    destination: EmailFormState,
    deleteButtonModel: ButtonState,
) {
    ScreenScaffold(
        isScrollable = false,
        includeToolbar = true,
        isLoading = false,
        toolbarModel = toolbarModel,
    ) {
        AddressFields(pickup, destination, deleteButtonModel)
    }
}

@Composable
fun AddressFields(
    pickup: EmailFormState,
    destination: EmailFormState,
    deleteButtonModel: ButtonState,
) {
    Column(
        modifier = Modifier.padding(start = Dimens.dimen24Alt2, end = Dimens.dimen24Alt2, bottom = Dimens.dimen24Alt2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both callbacks are empty lambdas, so this call site passes no focus or value changes
        // back to the view model.
        FormInputTextField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dimen16Alt3),
            true,
            pickup,
            onFocusChanged = {},
            onValueChanged = {},
        )
        // The select field gets the same full-width layout and bottom padding as the text field
        // above, and destination supplies its content.
        FormInputSelectField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.dimen16Alt3),
            true,
            destination,
        )
    }
}
