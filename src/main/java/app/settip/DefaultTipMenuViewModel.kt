/*
 * Drives a tip menu that lists preset tips plus one extra entry, and a save button for a custom
 * choice. customTip holds the pending choice, and updateTipItems derives both the menu list and
 * the button's enabled flag from it by comparing it with defaultTip. Pressing save disables the
 * menu, shows loading and hands the tip to onTipSelected; onTipUpdated or onTipUpdateError later
 * re-enables the menu.
 */
package app.settip

import analytics.RefreshEvent
import analytics.TipUpdateErrorEvent
import analytics.TipUpdatedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import base.BaseTipMenuViewModel
import cell.CellIcon
import com.lehweride2.passengerapp.R
import events.EventDispatcher
import extensions.getString
import formatter.TipFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.MenuItem
import repository.TipRepository
import state.ButtonState
import state.ToolbarState
import submission.TipSubmitter
import tip.TipAmount

internal class DefaultTipMenuViewModel(
    application: Application,
    tipRepository: TipRepository,
    tipFormatter: TipFormatter,
    doubleFormatter: DoubleFormatter,
    integerFormatter: IntegerFormatter,
    fixedTipSubmitter: TipSubmitter,
    percentTipSubmitter: TipSubmitter,
    val eventTracker: EventDispatcher,
    private val onTipCleared: () -> Unit,
    private val onCloseRequest: () -> Unit
) : BaseTipMenuViewModel(
    application,
    tipRepository,
    tipFormatter,
    doubleFormatter,
    integerFormatter,
    fixedTipSubmitter,
    percentTipSubmitter
) {

    /**
     * The tip picked but not yet saved; while null, the menu and the button treat defaultTip as
     * the current tip.
     */
    internal var customTip: TipAmount? = null

    var toolbarState = MutableLiveData<ToolbarState>()
    val summaryState = MutableLiveData<ButtonState>()

    override fun onBackPressed() {
        onCloseRequest()
    }

    override fun updateTipItems(enabled: Boolean) {
        val currentTip = customTip ?: defaultTip
        val tipItems = tips.mapIndexed { index, tip ->
            MenuItem(
                tipLabel(tip),
                enabled = enabled,
                selected = tip == currentTip,
                action = TipSelectedAction(this, tip, index),
                viewType = 1
            )
        }

        // Example: with tips 5, 10 and 15, defaultTip 10 and no customTip, the 10 entry is
        // selected, and because 10 is listed, the extra entry gets the other-entry title and stays
        // unselected; with defaultTip 12, no preset is selected, and the extra entry shows the
        // label of 12 and is selected.
        val newMenuItems =
            if (tipItems.isNotEmpty()) {
                ArrayList<MenuItem>().apply {
                    val defaultTip = defaultTip
                    // true when the current tip is one of the listed tips
                    val extraSelected = tips.find { it == (customTip ?: defaultTip) } != null
                    val title =
                        if (extraSelected) {
                            getString(R.string.elnoVia_screen_tips_other_entry)
                        } else {
                            getString(R.string.elnoVia_screen_button_tips, tipLabel(defaultTip))
                        }

                    // The extra entry stays enabled even when enabled is false, and its action
                    // clears customTip and calls onTipCleared without rebuilding the list here.
                    addAll(
                        tipItems +
                            MenuItem(
                                title = title,
                                enabled = true,
                                selected = !extraSelected,
                                action = {
                                    customTip = null
                                    onTipCleared()
                                },
                                viewType = 2
                            )
                    )
                }
            } else {
                emptyList()
            }

        menuItems.postValue(newMenuItems)
        // The button is enabled only when customTip is set and differs from defaultTip, so picking
        // the default again disables it; a null summaryState stays null.
        summaryState.postValue(
            summaryState.value?.copy(
                enabled = (customTip ?: defaultTip) != defaultTip,
                loading = false
            )
        )
    }

    override fun onReset() {
        navigateToStep(0)
    }

    /**
     * Rebuilding with enabled true undoes the disabling done by the save action and clears the
     * button's loading flag.
     */
    override fun onTipUpdateError() {
        updateTipItems(true)
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(TipUpdateErrorEvent)
        }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(TipUpdatedEvent)
        }
        // Re-enables the existing entries without rebuilding them, then disables the button and
        // clears its loading flag.
        menuItems.postValue(menuItems.value?.map { it.copy(enabled = true) })
        summaryState.postValue(
            summaryState.value?.copy(
                enabled = false,
                loading = false
            )
        )
    }

    init {
        // Set with value rather than postValue, so the state exists as soon as construction ends;
        // this works because summaryState is declared above and Kotlin runs initializers in source
        // order. The action does nothing unless customTip has an amount that converts to a Double.
        summaryState.value = ButtonState(
            label = getString(R.string.default_tips_screen_save),
            enabled = false,
            loading = false,
            action = {
                customTip?.amount?.amountAsType?.toDouble()?.let {
                    menuItems.postValue(menuItems.value?.map { item -> item.copy(enabled = false) })
                    summaryState.postValue(summaryState.value?.copy(enabled = false, loading = true))
                    onTipSelected(customTip)
                }
            }
        )
    }

    fun configureToolbar() {
        toolbarState.postValue(
            ToolbarState(
                title = getString(R.string.tips_screen_title),
                buttonState = CellIcon(
                    iconResId = R.drawable.ic_arrow_left,
                    onSelected = {
                        onCloseRequest()
                    }
                )
            )
        )
        // Posts the toolbar first and then moves to step 2; onReset moves to step 0.
        navigateToStep(2)
    }

    override fun refresh() {
        super.refresh()
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.dispatch(RefreshEvent)
        }
    }
}
