/*
 * initScreen fills the toolbar, two payment cells and the skip button, then marks the screen as
 * content. The step fragment calls it only on first creation and calls refresh on every view
 * creation. Each way to finish goes through complete, which shows loading and then, on the IO
 * dispatcher, sends the choice's analytics event and suspends in onStepCompleted.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.OnboardingPaymentMethodsCardSelectedEvent
import app.analytics.events.OnboardingPaymentMethodsNativeSelectedEvent
import app.analytics.events.OnboardingPaymentMethodsSkipSelectedEvent
import app.analytics.events.OnboardingPaymentMethodsViewedEvent
import base.BaseViewModel
import base.getString
import cell.CellIcon
import cell.CellModel
import com.lehweride2.passengerapp.R
import components.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ToolbarState
import tracking.EventDispatcher

/**
 * The payment step of the onboarding: Google Pay or a card to pay with, or none yet (skip).
 * Choosing Google Pay or skipping completes the step ([onStepCompleted]); choosing a card goes to
 * adding one ([onAddCard]), and the card once saved completes it ([onCardAdded]). The back arrow is [onBack].
 */
class OnboardingPaymentMethodsViewModel(
    application: Application,
    private val eventDispatcher: EventDispatcher,
    private val onAddCard: () -> Unit,
    private val onStepCompleted: suspend () -> Unit,
    private val onBack: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Read by OnboardingPaymentScreen and set only in initScreen.
     */
    val toolbarState = MutableLiveData<ToolbarState>()
    val paymentMethods = MutableLiveData<List<CellModel>>()
    val skipButton = MutableLiveData<ButtonState>()

    override fun initScreen() {
        toolbarState.value = ToolbarState(
            title = getString(R.string.generic_header_payment_method),
            navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss),
        )
        // The card cell does not complete the step: only the form's RESULT_OK reaching onCardAdded
        // does.
        paymentMethods.value = listOf(
            CellModel(
                title = getString(R.string.google_pay),
                startIcon = CellIcon(idDrawable = R.drawable.ic_google_pay),
                endIcon = CellIcon(idDrawable = R.drawable.ic_chevron_right_small),
                onClick = { complete(OnboardingPaymentMethodsNativeSelectedEvent) },
            ),
            CellModel(
                title = getString(R.string.payment_method_card_label),
                startIcon = CellIcon(idDrawable = R.drawable.ic_generic_card),
                endIcon = CellIcon(idDrawable = R.drawable.ic_chevron_right_small),
                onClick = {
                    eventDispatcher.send(OnboardingPaymentMethodsCardSelectedEvent)
                    onAddCard()
                },
            ),
        )
        skipButton.value = ButtonState(getString(R.string.onboarding_payment_methods_skip_button), onClick = {
            complete(OnboardingPaymentMethodsSkipSelectedEvent)
        })
        setViewState(CONTENT)
    }

    /**
     * Runs on each view creation, including after recreation, so the viewed event can be sent more
     * than once per step.
     */
    override fun refresh() {
        eventDispatcher.send(OnboardingPaymentMethodsViewedEvent)
    }

    /**
     * The toolbar's back arrow and any dismiss request both end in onBack.
     */
    override fun requestDismiss() = onBack()

    /** The card chosen was saved in the card form. */
    fun onCardAdded() = complete(null)

    /**
     * Choice is null after a saved card, so only completion runs. LOADING is set before the
     * launch, so the screen changes at once. This class never resets it afterwards.
     */
    private fun complete(choice: analytics.AnalyticsEvent?) {
        setViewState(LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            choice?.let(eventDispatcher::send)
            onStepCompleted()
        }
    }
}
