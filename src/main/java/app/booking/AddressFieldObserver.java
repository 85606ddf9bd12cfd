/*
 * Routes LiveData emissions to one of two handlers, chosen by kind, which is fixed at construction
 * together with the target it acts on. With kind 0 the target is a BookingViewModel, and every
 * emission refreshes its card. Any other kind treats the target as an OfferFragment. Each event
 * whose content is an AddressFieldEvent then becomes a RequestAddressChangeCoroutine for that
 * fragment's OfferViewModelImpl.
 */
package app.booking;

import ad.BookingViewModel;
import com.belronex.booking.presentation.offer.OfferFragment;
import com.belronex.core.presentation.AddressFieldType;

import java.util.Objects;

import common.Event;
import app.di.BaseBannerFragment;
import app.offer.OfferViewModelImpl;
import app.offer.RequestAddressChangeCoroutine;

public final class AddressFieldObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged: 0 gives the booking card refresh, and any other value gives
     * the address-field request, so target must match the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public AddressFieldObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                BookingViewModel bookingViewModel = (BookingViewModel) this.target;
                Boolean bool = (Boolean) obj;
                bw.m_2.e(bookingViewModel, "this$0");
                bookingViewModel.updateCard();
                break;
            default:
                BaseBannerFragment offerFragment = (OfferFragment) this.target;
                Event event = (Event) obj;
                int i = OfferFragment.CLASS_ID;
                bw.m_2.e(offerFragment, "this$0");
                // A null content skips the request entirely, and nothing else about the event is
                // checked.
                AddressFieldEvent addressFieldEvent = (AddressFieldEvent) event.getContentIfNotHandled();
                if (addressFieldEvent != null) {
                    OfferViewModelImpl offerViewModel = (OfferViewModelImpl) offerFragment.getViewModel();
                    AddressFieldType addressFieldType = addressFieldEvent.addressFieldType;
                    Objects.requireNonNull(offerViewModel);
                    bw.m_2.e(addressFieldType, "addressFieldType");
                    // A fresh RequestAddressChangeCoroutine is built for each event, carrying the
                    // view model and the field type that the event names.
                    a0.o_2.C(f.n_2.m(offerViewModel), ry.p0_2.b, 0, new RequestAddressChangeCoroutine(offerViewModel, addressFieldType, null), 2, null);
                    break;
                }
                break;
        }
    }
}
