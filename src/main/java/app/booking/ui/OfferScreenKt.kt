/*
 * Builds the offer screen by observing an OfferViewState's LiveData streams as Compose state and
 * picking one of three bodies: a loading indicator, the offer content, or a generic error. Loading
 * wins over content. The error body shows whenever neither flag is true, including before the
 * first values arrive, since both default to false. OfferContent stacks option details, optional
 * fleet cards, the cell item, booking details and a notice in a column, ending with an action
 * button. Every body receives the same modifier, which reports each layout pass through onLayout.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import bookinginfo.BookingDetails
import bookinginfo.FleetItem
import cards.OfferCardDetails
import cards.renderCard
import com.lehweride2.passengerapp.R
import components.ActionButton
import components.DetailIcon
import components.DetailList
import components.GenericError
import components.LoadingIndicator
import components.NoticeCard
import model.ButtonState
import model.CellItem
import model.OptionItem
import notice.NoticeState
import app.offer.OfferViewState
import app.theme.Dimens
import theme.LocalColors
import app.theme.PassengerAppTheme

@Composable
fun OfferScreen(offerViewModel: OfferViewState, onLayout: () -> Unit) {
    val isLoading by offerViewModel.isLoading().observeAsState(false)
    val isContent by offerViewModel.isContent().observeAsState(false)
    val options by offerViewModel.options().observeAsState(emptyList())
    // There is no default here, so offerState stays null until the first emission, and the cell
    // item row stays hidden until then.
    val offerState by offerViewModel.cellItem().observeAsState()
    val fleets by offerViewModel.fleets().observeAsState(emptyList())
    val bookingDetails by offerViewModel.bookingDetails().observeAsState()
    val notice by offerViewModel.notice().observeAsState()
    // Until a button state is emitted, a placeholder with empty text and the no-op action is used,
    // so ActionButton always receives a state.
    val bookButton by offerViewModel.bookButton().observeAsState(ButtonState("", onClick = NoOpAction))

    // Reports every layout pass of the screen content to the caller
    val modifier = Modifier.onGloballyPositioned { onLayout() }

    PassengerAppTheme {
        if (isLoading) {
            LoadingIndicator(modifier.padding(vertical = Dimens.loadingPadding))
        } else if (isContent) {
            OfferContent(modifier, options, fleets, offerState, bookingDetails, notice, bookButton)
        } else {
            GenericError(modifier)
        }
    }
}

@Composable
fun OfferContent(
    modifier: Modifier = Modifier,
    offers: List<OptionItem>,
    kCells: List<FleetItem>,
    offerState: CellItem? = null,
    bookingDetailsViewState: BookingDetails? = null,
    noticeData: NoticeState? = null,
    oAction: ButtonState
) {
    // The passed modifier carries the onLayout callback, and bottom padding is added on top of it.
    Column(modifier = modifier.padding(bottom = Dimens.contentPadding)) {
        Spacer(Modifier.height(Dimens.contentPadding))
        DetailList(Modifier.padding(horizontal = Dimens.contentPadding), offers)
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))

        // Fleet cards and their divider appear only with two or more fleets, so an empty or
        // single-item list shows nothing here.
        if (kCells.size > 1) {
            Divider(Modifier.padding(horizontal = Dimens.contentPadding), LocalColors.current.divider)
            renderCard(Modifier.padding(vertical = Dimens.sectionPadding), kCells)
        }

        if (offerState != null) {
            DetailIcon(Modifier.padding(horizontal = Dimens.contentPadding), offerState)
        }

        if (bookingDetailsViewState != null) {
            // The cell item above already separates the booking details, so a divider is only needed without it
            if (offerState == null) {
                Divider(Modifier.padding(horizontal = Dimens.contentPadding), LocalColors.current.divider)
            }
            OfferCardDetails(Modifier.padding(horizontal = Dimens.contentPadding), bookingDetailsViewState)
        }

        // The notice is always preceded by its own divider, whatever was drawn before it.
        if (noticeData != null) {
            Divider(Modifier.padding(horizontal = Dimens.contentPadding), LocalColors.current.divider)
            NoticeCard(Modifier.padding(horizontal = Dimens.contentPadding), noticeData)
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
        // Enabled is fixed to true here, whatever button state is passed in.
        ActionButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            oAction,
            enabled = true
        )
    }
}
