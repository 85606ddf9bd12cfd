/*
 * Routes LiveData emissions to one of two handlers, chosen by kind. Kind 0 refreshes a
 * BookingViewModel card on every Boolean emission. Any other kind asks the OfferFragment's shared
 * view model to refresh the offer when an event carrying an OfferRefreshEvent arrives.
 */
package app.booking;

import ad.BookingViewModel;
import com.belronex.booking.presentation.offer.OfferFragment;

import common.Event;
import app.events.OfferRefreshEvent;

public final class OfferObserver implements androidx.lifecycle.Observer {

    /**
     * 0 selects the card refresh; any other value requires target to be an OfferFragment.
     */
    public final int kind;
    public final Object target;

    public OfferObserver(Object obj, int i) {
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
                return;
            default:
                OfferScreen offerScreen = (OfferFragment) this.target;
                Event event = (Event) obj;
                int i = OfferFragment.CLASS_ID;
                bw.m_2.e(offerScreen, "this$0");
                // A null content skips the refresh; the payload is never read beyond this check.
                if (((OfferRefreshEvent) event.getContentIfNotHandled()) != null) {
                    offerScreen.getSharedViewModel().refreshOffer();
                    return;
                }
                return;
        }
    }
}
