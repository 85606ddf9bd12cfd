/*
 * Adapts the shared tip-setting view model for the booking flow by supplying the toolbar and title
 * strings and reporting page views and submit starts to analytics. Each tracking call is launched
 * on the IO dispatcher inside viewModelScope, so it doesn't block the caller and is cancelled
 * along with the view model. The success and failure hooks send nothing.
 */
package app.welbebex

import amountformat.AmountFormatter
import analytics.EventDispatcher
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.settip.SetTipViewModel
import com.lehweride2.passengerapp.R
import extensions.getString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import percentage.PercentageCalculator
import tipevents.TipSavedEvent
import tipevents.TrackPageViewEvent
import tips.TipRepository
import tipsubmission.TipSubmitter

/**
 * ViewModel for setting tips during booking process.
 * Handles analytics tracking with booking-specific events.
 */
class SetWelbeBexViewModel(
    application: Application,
    tipRepository: TipRepository,
    tipSubmitter: TipSubmitter,
    percentTipSubmitter: TipSubmitter,
    amountFormatter: AmountFormatter,
    currencyFormatter: AmountFormatter,
    percentageCalculator: PercentageCalculator,
    private val eventTracker: EventDispatcher,
    onDismiss: () -> Unit
) : SetTipViewModel(
    application,
    tipRepository,
    tipSubmitter,
    percentTipSubmitter,
    amountFormatter,
    currencyFormatter,
    percentageCalculator,
    onDismiss
) {

    override fun getToolbarTitle(): String {
        return getString(R.string.tips_in_ride_screen_title)
    }

    override fun getTitle(): String {
        return getString(R.string.generic_save)
    }

    override fun reloadData() {
        // A reload here only records a page view and fetches no data.
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(TrackPageViewEvent)
        }
    }

    override fun onSubmitStarted() {
        // The saved event fires when submission starts, so it is counted even if the submit later
        // fails.
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(TipSavedEvent)
        }
    }

    override fun onSubmitSucceeded() {
        // No specific tracking for success
    }

    override fun onSubmitFailed() {
        // No specific tracking for failure
    }
}
