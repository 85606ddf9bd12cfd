/*
 * Drives a tip-settings menu with two entries, a fixed currency tip and a percentage tip, on top
 * of the shared SetTipViewModel flow. The base-class hooks for load, type change and loading all
 * republish the list through updateTipOptions, and entries stay disabled while loading is true.
 * Each submit stage and each reload dispatches an analytics event on an IO coroutine, and nothing
 * waits for the event to finish.
 */
package app.settip

import amount.AmountFormatter
import analytics.PageViewEvent
import analytics.TipSavedEvent
import analytics.TipSavedFailedEvent
import analytics.TipSavedSuccessEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lehweride2.passengerapp.R
import discount.DiscountType
import events.EventDispatcher
import extensions.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuItem
import repository.TipRepository
import submission.TipSubmitter
import validation.TipValidator

class CustomTipMenuViewModel(
    application: Application,
    tipRepository: TipRepository,
    fixedTipSubmitter: TipSubmitter,
    percentTipSubmitter: TipSubmitter,
    amountFormatter: AmountFormatter,
    amountValidator: AmountFormatter,
    amountChecker: TipValidator,
    private val eventTracker: EventDispatcher,
    onCloseRequest: () -> Unit
) : SetTipViewModel(
    application,
    tipRepository,
    fixedTipSubmitter,
    percentTipSubmitter,
    amountFormatter,
    amountValidator,
    amountChecker,
    onCloseRequest
) {

    /**
     * Posted with postValue, so updates may come from any thread and reach observers later on the
     * main thread.
     */
    var menuItems = MutableLiveData<List<MenuItem>>()

    override fun getTitle(): String = getString(R.string.custom_tips_screen_save)
    override fun getToolbarTitle(): String = getString(R.string.custom_tips_screen_placeholder)

    override fun onLoaded() {
        updateTipOptions(true)
    }

    override fun onTypeChanged() {
        updateTipOptions(true)
    }

    /**
     * The flag is inverted: setLoading(true) rebuilds the entries disabled and setLoading(false)
     * re-enables them, before the base class handles the flag.
     */
    override fun setLoading(loading: Boolean) {
        updateTipOptions(!loading)
        super.setLoading(loading)
    }

    /**
     * The event is sent from a coroutine in viewModelScope, so it may not run if the scope is
     * cancelled first; the failure and success hooks below work the same way.
     */
    override fun onSubmitStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(TipSavedEvent)
        }
    }

    override fun onSubmitFailed() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(TipSavedFailedEvent)
        }
    }

    override fun onSubmitSucceeded() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(TipSavedSuccessEvent)
        }
    }

    /**
     * Rebuilds both entries each call, and selected reads the inherited type at build time, so
     * this must run again after a type change, which onTypeChanged does.
     */
    fun updateTipOptions(enabled: Boolean) {
        menuItems.postValue(
            listOf(
                MenuItem(
                    getString(R.string.tip_type_currency_label),
                    typeSuffix(DiscountType.CURRENCY),
                    enabled,
                    selected = type == DiscountType.CURRENCY,
                    action = { selectType(DiscountType.CURRENCY) }
                ),
                MenuItem(
                    getString(R.string.tip_type_percentage_label),
                    typeSuffix(DiscountType.PERCENTAGE),
                    enabled,
                    selected = type == DiscountType.PERCENTAGE,
                    action = { selectType(DiscountType.PERCENTAGE) }
                )
            )
        )
    }

    override fun reloadData() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(PageViewEvent)
        }
    }
}
