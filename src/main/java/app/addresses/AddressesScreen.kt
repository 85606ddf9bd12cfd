/*
 * Shows the address search screen: a header, a search field and, below them, one state panel
 * picked from the view model's flags. AddressesScreen turns the view model's LiveData into Compose
 * state with fallback initial values and passes the plain values to AddressesContent inside the
 * app theme. AddressesContent draws the header and the field, then chooses progress, error, empty
 * or suggestion-list output. SuggestionList uses a ConstraintLayout that stacks a scrollable
 * suggestion list above a source logo held at the bottom.
 */
package app.addresses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.places.SuggestionSource
import app.presentation.fragment.AddressesViewModel
import app.ride.AddressSuggestionList
import app.ride.AddressTextField
import app.ride.GenericError
import app.ride.IconWithLabel
import app.ride.PoweredByLogo
import app.ride.ProgressIndicatorColored
import app.ride.model.SearchSection
import app.ride.rideHeader
import app.ride.state.SearchState
import app.ride.state.ToolbarState
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

@Composable
fun AddressesScreen(
    viewModel: AddressesViewModel,
    modifier: Modifier = Modifier
) {
    // All four flags start as false, so nothing is drawn below the field until the view model
    // emits one of them.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val isError by viewModel.isError.observeAsState(initial = false)
    val isEmpty by viewModel.isEmpty.observeAsState(initial = false)
    val isContent by viewModel.isContent.observeAsState(initial = false)

    // Default toolbar and search states are used until the first emission, so the header and the
    // field can draw right away.
    val toolbar by viewModel.toolbar.observeAsState(initial = ToolbarState())
    val search by viewModel.search.observeAsState(initial = SearchState())

    val suggestions by viewModel.suggestions.observeAsState(initial = emptyList())

    // There is no initial value, so the suggestion source stays null until the view model emits
    // one; it is passed on as nullable.
    val suggestionSource by viewModel.suggestionSource.observeAsState()

    PassengerAppTheme {
        AddressesContent(
            isLoading = isLoading,
            isError = isError,
            isEmpty = isEmpty,
            isContent = isContent,
            toolbar = toolbar,
            search = search,
            suggestions = suggestions,
            suggestionSource = suggestionSource,
            modifier = modifier
        )
    }
}

@Composable
fun AddressesContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    isContent: Boolean,
    toolbar: ToolbarState,
    search: SearchState,
    suggestions: List<SearchSection>,
    suggestionSource: SuggestionSource?,
    modifier: Modifier = Modifier
) = Column(modifier = modifier.fillMaxWidth()) {
    rideHeader(toolbar)
    AddressTextField(
        search = search,
        modifier = Modifier.padding(horizontal = Dimens.dimen24Alt10, vertical = Dimens.dimen12)
    )

    // The branches run in priority order. If isLoading and isError are both true, only the
    // progress indicator shows. If every flag is false, only the header and the field appear.
    if (isLoading) {
        ProgressIndicatorColored(
            Modifier
                .padding(vertical = Dimens.dimen32Alt6)
                .align(Alignment.CenterHorizontally)
        )
    } else if (isError) {
        GenericError(modifier = Modifier.fillMaxSize())
    } else if (isEmpty) {
        IconWithLabel(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.ic_destination_empty),
            label = stringResource(id = R.string.addresses_screen_addressNotFound)
        )
    } else if (isContent) {
        SuggestionList(suggestions = suggestions, suggestionSource = suggestionSource)
    }
}

@Composable
fun SuggestionList(
    suggestions: List<SearchSection>,
    suggestionSource: SuggestionSource?
) {
    // The whole height left below the field: the list fills it down to the logo at the bottom.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (list, logo) = createRefs()

        AddressSuggestionList(
            modifier = Modifier
                .constrainAs(list, remember(logo) { AnchorConstraintLambda(logo) })
                .verticalScroll(rememberScrollState()),
            suggestions = suggestions
        )

        PoweredByLogo(
            modifier = Modifier
                .constrainAs(logo, ParentConstraintLambda)
                .padding(vertical = Dimens.dimen24Alt10),
            suggestionSource = suggestionSource
        )
    }
}
