/*
 * Declares the one inject call that the via-address Hilt base fragment makes on its generated
 * component.
 */
package app.presentation.fragment;

import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingViaAddressFragment;

public interface ViaAddressFragmentInjector {
    void inject(SearchHistoryEditPrebookingViaAddressFragment searchHistoryEditPrebookingViaAddressFragment);
}
