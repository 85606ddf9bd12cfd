/*
 * Builds the About screen from an AboutViewModel. AboutScreen turns the view model's five LiveData
 * streams into Compose state and passes the plain values to AboutContent. Each stream has a
 * default that shows only until its LiveData delivers a value. AboutContent lays out a header, a
 * privacy policy cell, a feedback section with two cells, and a centred version line below them,
 * and sends every click to the onClick carried by that cell's model.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ride.CellItem
import app.ride.ClickableCard
import app.ride.ListHeader
import app.ride.RideItemScreen
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import cell.CellModel
import cell.ListHeaderModel
import com.lehweride2.passengerapp.R
import toolbar.ToolbarState

@Composable
fun AboutScreen(
    aboutViewModel: AboutViewModel
) {
    // observeAsState subscribes while this composable is in composition, so any later setValue or
    // postValue in the view model causes recomposition; the empty ToolbarState, CellModel and
    // string defaults show only until the LiveData delivers its current value.
    val toolbarModelState = aboutViewModel.toolbarModel.observeAsState(ToolbarState())
    val privacyPolicyState = aboutViewModel.privacyPolicyModel.observeAsState(CellModel())
    val appFeedbackState = aboutViewModel.appFeedbackModel.observeAsState(CellModel())
    val fleetFeedbackState = aboutViewModel.fleetFeedbackModel.observeAsState(CellModel())
    val appVersionInfoState = aboutViewModel.appVersionInfo.observeAsState("")

    PassengerAppTheme {
        // Reading each value inside the theme lambda ties this block to all five states, so a
        // change to any one rebuilds AboutContent with the current values of all five.
        val toolbarModel = toolbarModelState.value
        val privacyPolicyModel = privacyPolicyState.value
        val appFeedbackModel = appFeedbackState.value
        val fleetFeedbackModel = fleetFeedbackState.value
        val appVersionInfo = appVersionInfoState.value
        AboutContent(
            toolbarModel,
            privacyPolicyModel,
            appFeedbackModel,
            fleetFeedbackModel,
            appVersionInfo
        )
    }
}

/**
 * Holds no state and never touches a view model, so it draws whatever models it is given; each
 * card's click runs the onClick lambda stored in its CellModel.
 */
@Composable
fun AboutContent(
    toolbarModel: ToolbarState,
    privacyPolicyModel: CellModel,
    appFeedbackModel: CellModel,
    fleetFeedbackModel: CellModel,
    appVersionInfo: String
) {
    // Stacks the header, the weighted block of cells and the version text, in that order from top
    // to bottom.
    Column {
        Spacer(Modifier.height(Dimens.dimen24))
        RideItemScreen.rideHeader(toolbarModel)
        // The cells take the remaining height so the version text stays at the bottom
        Column(Modifier.weight(1f)) {
            Divider(color = LocalColors.current.error)
            ClickableCard(
                Modifier.padding(horizontal = Dimens.dimen24Alt2),
                content = { CellItem(model = privacyPolicyModel) },
                onClick = privacyPolicyModel.onClick
            )
            Divider(color = LocalColors.current.error)
            Spacer(Modifier.height(Dimens.dimen12))
            // The section title comes from a string resource rather than the view model, so it
            // stays the same whatever models are passed in.
            ListHeader(
                ListHeaderModel(stringResource(R.string.give_feedback_menu_title)),
                MaterialTheme.colors.onSurface
            )
            Divider(color = LocalColors.current.error)
            // Equal start and end padding gives the same inset as the horizontal padding on the
            // other two cards.
            ClickableCard(
                Modifier.padding(start = Dimens.dimen24Alt2, end = Dimens.dimen24Alt2),
                content = { CellItem(model = appFeedbackModel) },
                onClick = appFeedbackModel.onClick
            )
            Divider(color = LocalColors.current.error)
            ClickableCard(
                Modifier.padding(horizontal = Dimens.dimen24Alt2),
                content = { CellItem(model = fleetFeedbackModel) },
                onClick = fleetFeedbackModel.onClick
            )
        }
        // The version text is empty until the view model's refresh posts the repository value, so
        // this line stays blank until then.
        Text(
            appVersionInfo,
            Modifier.fillMaxWidth().padding(bottom = Dimens.dimen24Alt2),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = AppTheme.defaultTypography.subtitle1
        )
    }
}
