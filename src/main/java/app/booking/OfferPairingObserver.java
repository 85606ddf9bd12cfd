/*
 * Routes LiveData emissions to one of three handlers, picked by kind. Kind 0 refreshes a
 * BookingViewModel card on each Integer emission. Kind 1 refreshes both the offer and the
 * selection on the OfferFragment's shared view model when an OfferSelectionEvent arrives. Any
 * other kind enables or disables the resend menu item of a PairingCodeValidationFragment according
 * to an emitted Boolean.
 */
package app.booking;

import ad.BookingViewModel;
import android.view.MenuItem;

import com.belronex.booking.presentation.offer.OfferFragment;
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;
import com.lehweride2.passengerapp.booking.R;

import common.Event;
import app.databinding.PairingCodeValidationBinding;
import app.offer.OfferSelectionEvent;

public final class OfferPairingObserver implements androidx.lifecycle.Observer {
    /**
     * Values other than 0 and 1 take the resend-item branch, so target must then be a
     * PairingCodeValidationFragment.
     */
    public final int kind;
    public final Object target;

    public OfferPairingObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                BookingViewModel bookingViewModel = (BookingViewModel) this.target;
                Integer integer = (Integer) obj;
                bw.m_2.e(bookingViewModel, "this$0");
                bookingViewModel.updateCard();
                break;
            case 1:
                OfferScreen offerScreen = (OfferFragment) this.target;
                Event event = (Event) obj;
                int i = OfferFragment.CLASS_ID;
                bw.m_2.e(offerScreen, "this$0");
                if (((OfferSelectionEvent) event.getContentIfNotHandled()) != null) {
                    // The offer is refreshed before the selection, and both calls go to the same
                    // shared view model.
                    offerScreen.getSharedViewModel().refreshOffer();
                    offerScreen.getSharedViewModel().refreshSelection();
                    break;
                }
                break;
            default:
                PairingCodeValidationFragment pairingCodeValidationFragment = (PairingCodeValidationFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i2 = PairingCodeValidationFragment.CLASS_ID;
                bw.m_2.e(pairingCodeValidationFragment, "this$0");
                PairingCodeValidationBinding binding = pairingCodeValidationFragment.binding;
                // If the binding is null, the branch throws rather than touching the toolbar menu.
                if (binding != null) {
                    MenuItem findItem = binding.toolbar.getMenu().findItem(R.id.menu_resend);
                    bw.m_2.d(bool, "it");
                    // The emitted Boolean maps straight onto the item's enabled state: true
                    // enables resend and false disables it.
                    findItem.setEnabled(bool.booleanValue());
                    break;
                } else {
                    bw.m_2.o("binding");
                    throw null;
                }
        }
    }
}
