/*
 * Runs the onboarding terms-and-conditions screen. loadDescription fills the toolbar with a back
 * arrow and builds the description text, marking the link text as a clickable range that opens the
 * terms URL. refresh logs a "viewed" analytics event. onSubmit switches on the loading state,
 * awaits submitTerms and then logs a "selected" event. Back and dismiss both route to onDismiss.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingTermsConditionsSelectedEvent
import app.analytics.events.OnboardingTermsConditionsViewedEvent
import base.BaseViewModel
import base.getFormattedString
import base.getString
import terms.TermsLinkProvider
import cells.CellIcon
import com.lehweride2.passengerapp.R
import tracking.EventDispatcher
import loading.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observers.CombinedStateUpdater
import uistate.ButtonState
import uistate.ScreenState
import uistate.ToolbarState

class OnboardingTermsViewModel(
    application: Application,
    val progressState: LoadingState,
    val eventSender: EventDispatcher,
    val termsLinkProvider: TermsLinkProvider,
    val submitTerms: suspend () -> Unit,
    val onOpenUrl: (url: String) -> Unit,
    val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    val uiState = MutableLiveData<ToolbarState>()
    val descriptionState = MutableLiveData<ScreenState>()

    override fun onBackPressed() = onDismiss()

    override fun requestDismiss() = onDismiss()

    /**
     * Should be called before the screen renders, because uiState and descriptionState stay empty
     * until then.
     */
    fun loadDescription() {
        uiState.postValue(
            ToolbarState(
                leftIcon = CellIcon(R.drawable.ic_arrow_left, function = ::requestDismiss),
            )
        )
        val appName = getString(R.string.app_name)

        val linkText = getString(R.string.onboarding_term_conditions_description_link)
        val description = getFormattedString(R.string.onboarding_term_conditions_description, appName, linkText)
        // The clickable range is found by searching the final text for linkText. For example,
        // "Read the Terms" with link "Terms" gives start 9 and end 14.
        val linkTextIndex = description.indexOf(linkText)
        descriptionState.postValue(
            ScreenState(
                description = description,
                clickableTextStart = linkTextIndex,
                clickableTextEnd = linkTextIndex + linkText.length,
            ) {
                // The terms link is fetched when the text is tapped, not when the description is
                // built.
                onOpenUrl(termsLinkProvider.getTermsLink())
            }
        )
        setStep(0)
    }

    override fun refresh() {
        // Only analytics happen here. The description itself is not rebuilt.
        viewModelScope.launch(Dispatchers.IO) {
            eventSender.send(OnboardingTermsConditionsViewedEvent)
        }
    }

    fun onSubmit() {
        setStep(2)
        // The loading flag is set before submitTerms. The "selected" event is sent only if
        // submitTerms returns without throwing.
        viewModelScope.launch(Dispatchers.IO) {
            progressState.loading = true
            submitTerms()
            eventSender.send(OnboardingTermsConditionsSelectedEvent)
        }
    }
    /**
     * This mediator updates whenever enabledState changes, through a CombinedStateUpdater bound to
     * this view model.
     */
    val combinedState = MediatorLiveData<ButtonState>().apply {
        addSource(enabledState, CombinedStateUpdater(this@OnboardingTermsViewModel, 1))
    }
}
