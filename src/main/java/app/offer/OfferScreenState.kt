/*
 * Turns the offer view model's LiveData into the cell, notice, summary and fare models the sheet's
 * interface asks for, mostly through MediatorLiveData that map each value again as its source
 * emits. The selected offer feeds four of them: the offer cell, the offer list, the fare and,
 * together with the payment method, the booking details. The linked address rows are derived in
 * turn from those details. Several helpers read the view model's current fields (selectedOffer,
 * visibleOfferMap, lastAddress) when a source fires, not the emitted value, so those fields must
 * already be set when the selected offer is posted.
 */
package app.offer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.booking.AddressFieldEvent
import common.Event
import app.offer.pricing.formatFare
import app.ui.offer.FleetItem
import app.ui.offer.OfferItem
import app.ui.payment.PaymentMethodContent
import booking.BookingDraft
import bookingsummary.BookingSummary
import app.ui.bookingitems.createBookingSummary
import cell.CellIcon
import cell.CellModel
import com.belronex.core.presentation.AddressFieldType
import com.lehweride2.passengerapp.R
import components.ButtonState
import components.LinkedItem
import faresummary.FareSummary
import model.CellItem
import notice.NoticeState
import app.ui.booking.BannerState
import app.ui.booking.OptionItem

/**
 * The offer sheet's view model as the offer screen (app.booking.ui.OfferScreen) draws it: its
 * options, fleets, book button and banner as they are; the selected offer as a cell (vehicle, seats,
 * ETA, fare, discount; a tap opens the fleet's vehicles when it has others); the booking's details
 * (route rows that lead back to their address, payment method, vehicle, fare).
 */
class OfferScreenState(private val viewModel: OfferViewModelImpl) : OfferViewState {
    /**
     * Read on each access; used only for string resources and the booking summary.
     */
    private val context get() = viewModel.getApplication<Application>()

    /**
     * Null while no offer is selected. The same instance is returned as dialogState and by
     * cellItem(), so both always show the same cell.
     */
    private val offerCell = MediatorLiveData<CellItem?>().apply {
        addSource(viewModel.observeSelectedOffer()) { value = it?.let(::offerCell) }
    }

    /**
     * A null fleet list becomes an empty one, so observers never get null here.
     */
    private val fleetList = MediatorLiveData<List<FleetItem>>().apply {
        addSource(viewModel.observeFleets()) { value = it.orEmpty() }
    }

    /**
     * Null states are skipped, so the button keeps its last state instead of being cleared.
     */
    private val button = MediatorLiveData<ButtonState>().apply {
        addSource(viewModel.observeBookButton()) { state -> state?.let { value = it } }
    }

    /**
     * A null banner clears the notice. The same instance is also exposed as addressState.
     */
    private val banner = MediatorLiveData<NoticeState?>().apply {
        addSource(viewModel.observeBanner()) { value = it?.let(::notice) }
    }

    private val details = MediatorLiveData<BookingSummary?>().apply {
        // The emitted value of either source is ignored. Each rebuild reads the current payment
        // method and the view model's route and offer fields, so a change in either gives a whole
        // new summary, never null.
        val update = { _: Any? -> value = summary(viewModel.observePaymentMethod().value) }
        addSource(viewModel.observeSelectedOffer(), update)
        addSource(viewModel.observePaymentMethod(), update)
    }

    override val offerItems = MediatorLiveData<List<OfferItem>>().apply {
        // Holds zero or one item: the selected offer, or an empty list when it is null.
        addSource(viewModel.observeSelectedOffer()) { value = listOfNotNull(it) }
    }

    override val linkedItems: LiveData<List<LinkedItem>> = MediatorLiveData<List<LinkedItem>>().apply {
        // Rows exist only for the ends the summary has. For example, a pickup without a drop-off
        // gives one row, whose tap asks to change the pickup.
        addSource(details) { summary ->
            value = listOfNotNull(
                summary?.addressDetails?.pickupLocation?.let { LinkedItem(it, onClick = { changeAddress(AddressFieldType.Pickup) }) },
                summary?.addressDetails?.dropoffLocation?.let { LinkedItem(it, onClick = { changeAddress(AddressFieldType.DropOff) }) },
            )
        }
    }

    /**
     * These alias existing streams, so writing to them writes the banner, the view model's button
     * state and the offer cell themselves.
     */
    override val addressState: MutableLiveData<NoticeState?> = banner
    override val bookingState: MutableLiveData<ButtonState?> = viewModel.bookButtonState
    override val dialogState: MutableLiveData<CellItem?> = offerCell

    override val fareState = MediatorLiveData<FareSummary?>().apply {
        // The fare comes from visibleOfferMap for the view model's selected offer, not from the
        // emitted item. It is null when either is missing.
        addSource(viewModel.observeSelectedOffer()) { value = selectedFare()?.let { formatFare(viewModel.fareFormatter, it) } }
    }

    override fun isLoading(): LiveData<Boolean> = viewModel.isLoading

    override fun isContent(): LiveData<Boolean> = viewModel.isContent

    override fun options(): LiveData<List<OptionItem>> = viewModel.observeOptions()

    override fun cellItem(): LiveData<CellItem?> = offerCell

    override fun fleets(): LiveData<List<FleetItem>> = fleetList

    override fun bookingDetails(): LiveData<BookingSummary?> = details

    override fun notice(): LiveData<NoticeState?> = banner

    override fun bookButton(): LiveData<ButtonState> = button

    private fun selectedFare() = viewModel.selectedOffer?.let { viewModel.visibleOfferMap[it]?.fare }

    /**
     * The caption uses the view model's selected offer ETA. The description joins price label and
     * fare note with " · " (e.g. "A" and "B" give "A · B"; both null give "" and so null). The
     * discount shows only while visible, an empty price gives no action title, and a tap does
     * nothing without onFleetClick.
     */
    private fun offerCell(offer: OfferItem) = CellItem(
        CellModel(
            title = offer.name,
            subtitle = offer.passengers,
            caption = viewModel.selectedOffer?.eta?.let { context.getString(R.string.offers_screen_label_eta, it.toString()) },
            description = listOfNotNull(offer.priceLabel, offer.fareNote).joinToString(" · ").ifEmpty { null },
            helperText = offer.discount.takeIf { it.isVisible }?.value,
            leadingIcon = CellIcon(iconRes = offer.iconRes),
            actionTitle = offer.price.ifEmpty { null },
            onClick = { offer.onFleetClick?.invoke(offer.id) },
        )
    )

    /**
     * The trailing icon appears only when the banner content has one, and keeps the banner's own
     * click.
     */
    private fun notice(banner: BannerState) = NoticeState(
        CellModel(
            title = banner.content.title,
            subtitle = banner.content.subtitle,
            trailingIcon = banner.content.trailingIcon?.let { CellIcon(iconRes = it.imageRes, onClick = it.onClick) },
        ),
        false
    )

    /**
     * The draft is built from the last route, selected offer and fare. The payment row, null
     * without payment content or item, and both address taps then replace what
     * createBookingSummary produced.
     */
    private fun summary(payment: PaymentMethodContent?): BookingSummary {
        val route = viewModel.lastAddress
        val draft = BookingDraft(
            pickup = route?.pickup,
            destination = route?.destination,
            offer = viewModel.selectedOffer,
            fareQuote = selectedFare(),
        )
        return bookingSummary(draft).copy(
            paymentMethod = payment?.item?.let { item ->
                CellModel(
                    title = context.getString(R.string.generic_header_payment_method),
                    subtitle = item.title,
                    caption = item.subtitle,
                    description = item.message,
                    leadingIcon = item.startImage?.imageRes?.let { CellIcon(iconRes = it) },
                    actionTitle = item.actionText,
                    onClick = item.onClick,
                )
            },
            onPickupClick = { changeAddress(AddressFieldType.Pickup) },
            onDropoffClick = { changeAddress(AddressFieldType.DropOff) },
        )
    }

    private fun bookingSummary(draft: BookingDraft) =
        createBookingSummary(context, draft, viewModel.dateFormatter, viewModel.dateFormatter, viewModel.fareFormatter)

    /**
     * Uses LiveData.setValue, so this must run on the main thread, as click handlers do.
     */
    private fun changeAddress(field: AddressFieldType) {
        viewModel.addressFieldEvent.value = Event(AddressFieldEvent(field))
    }
}
