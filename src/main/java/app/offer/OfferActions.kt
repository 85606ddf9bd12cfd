package app.offer

// The offer sheet's actions and tasks under the names its view model builds them by; most are the
// function references of this package.

internal typealias BookButtonAction = OnBookButtonClickReference
internal typealias PreBookButtonAction = OnBookButtonClickReferenceCopy
internal typealias BookingWarningPrimaryAction = OnBookButtonClickReference
internal typealias BookingWarningSecondaryAction = BookingValidationErrorShownRef
internal typealias BookingWarningDismissAction = BookingValidationErrorShownAltRef
internal typealias PromoCodeClickAction = OnCouponsClickRef
internal typealias BookingNotesClickAction = OnNotesClickRef
internal typealias PreBookingClickAction = OnBookLaterClickRef
internal typealias PartnerFleetBannerCloseAction = DismissNetworkingBannerRef
internal typealias ErrorDialogAction = ShowErrorAction
internal typealias PaymentFailedAction = RequestPaymentSheetRef
internal typealias PaymentRequiredAction = RequestPaymentSheetRef
internal typealias FleetsUnavailableCloseAction = app.di.RequestDismissReference

/** No fleet served the route: the sheet loads again. */
internal class FleetsUnavailableRetryAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.initialize()
}

/** The payment method's row: tracked, then the payment methods open. */
internal class PaymentMethodClickAction(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        OnPaymentMethodLambda(viewModel).invoke()
        RequestPaymentSheetRef(viewModel).invoke()
    }
}

/** The fare and ETA of the offers shown (the offer's state as it was when the fare was asked). */
typealias OfferInfo = DomainOfferProps

/** [DomainOfferProps.domainFare], under the name the offer sheet reads it by. */
var DomainOfferProps.fare: fare.FareQuote?
    get() = domainFare
    set(value) {
        domainFare = value
    }

/** An offer was shown on the sheet. */
object OfferShown

/** The view of a payment method's content, for the sheet's payment row. */
internal class PaymentMethodMapper(
    private val viewModel: OfferViewModelImpl,
    private val kind: Int,
) : (app.ui.payment.PaymentMethodContent?) -> app.ui.item.ItemContent? {
    override fun invoke(content: app.ui.payment.PaymentMethodContent?) = content?.item
}

/** Once the saved offer is known, the sheet's selection is refreshed. */
class OfferSelectedCompletionHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = viewModel.refreshSelection()
}
