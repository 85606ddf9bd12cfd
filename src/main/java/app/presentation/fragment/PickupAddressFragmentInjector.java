/*
 * Declares the one inject call that the pickup-address Hilt base fragment makes on its generated
 * component.
 */
package app.presentation.fragment;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment;

public interface PickupAddressFragmentInjector {
    void inject(SearchHistoryEditPrebookingPickupAddressFragment searchHistoryEditPrebookingPickupAddressFragment);
}
