package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.model.AddressButtonState
import app.model.TripState
import app.places.SuggestionSource
import app.ride.state.SearchState
import app.search.SearchSection

/*
 * The address widgets of BookingScreenKt and AddressSuggestionsKt under the other names and
 * parameter names that their callers use.
 */

/** [AddressFieldRow]: the address field of the observed state. */
@Composable
fun TripHeader(state: LiveData<TripState>) = AddressFieldRow(state)

/** [AddressButton]: the address button of the observed state. */
@Composable
fun AddressInput(state: LiveData<AddressButtonState>) = AddressButton(state)

/** [AddressTextField] for the search field. */
@Composable
fun AddressTextField(modifier: Modifier = Modifier, search: SearchState) = AddressTextField(search, modifier)

/** [AddressSuggestionList] of these suggestions. */
@Composable
fun AddressSuggestionList(suggestions: List<SearchSection>, modifier: Modifier = Modifier) =
    AddressSuggestionList(modifier, suggestions)

/** [PoweredByLogo] for the source of the suggestions. */
@Composable
fun PoweredByLogo(suggestionSource: SuggestionSource?, modifier: Modifier = Modifier) = PoweredByLogo(modifier, suggestionSource)
