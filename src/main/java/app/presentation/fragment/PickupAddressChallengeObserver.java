/*
 * Handles an observer change with one of two handlers chosen by type. Type 0 treats the target as
 * a pickup address fragment and the value as an Event. Any other type passes a ChallengeFragment
 * target and a String value to StripeObservers.d. The constructor takes any Fragment, so a wrong
 * pairing only fails at the cast in onChanged.
 */
package app.presentation.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import common.Event;

// Several observers share this class; type selects which body runs.
public final class PickupAddressChallengeObserver implements Observer {

    public final int type;

    public final Object target;

    public PickupAddressChallengeObserver(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SearchHistoryEditPrebookingPickupAddressFragment searchhistoryeditprebookingpickupaddressfragment = (SearchHistoryEditPrebookingPickupAddressFragment) this.target;
                Event event = (Event) obj;
                int classInit = SearchHistoryEditPrebookingPickupAddressFragment.CLASS_INIT;
                bw.m_2.e(searchhistoryeditprebookingpickupaddressfragment, "this$0");
                // Content present triggers a refresh of the fragment's AddressesViewModel; null
                // content leaves it untouched.
                if (event.getContent() != null) {
                    ((AddressesViewModel) searchhistoryeditprebookingpickupaddressfragment.getViewModel()).refresh();
                    return;
                }
                return;
            // Every type except 0 ends up here, for example 1 or 7.
            default:
                StripeObservers.d((ChallengeFragment) this.target, (String) obj);
                return;
        }
    }
}
