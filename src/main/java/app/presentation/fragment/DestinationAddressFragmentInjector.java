/*
 * Declares the single inject call that the destination-address Hilt base fragment makes on its
 * generated component.
 */
package app.presentation.fragment;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment;

public interface DestinationAddressFragmentInjector {
    void inject(SearchHistoryEditPrebookingDestinationAddressFragment searchHistoryEditPrebookingDestinationAddressFragment);
}
