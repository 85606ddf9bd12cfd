/*
 * Holds three history tabs, each backed by its own list view model, and sends refreshes to the
 * selected one. Labels are built once at construction and uppercased with Locale.ROOT. Only the
 * active-rides label carries a count. refreshTab and setCurrentPage store the selected index that
 * refresh() uses.
 */
package history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.getString
import cell.CellIcon
import com.lehweride2.passengerapp.R
import history.upcoming.ActiveRidesViewModel
import history.upcoming.HistoryListViewModel
import history.upcoming.UpcomingBookingsViewModel
import history.upcoming.YourRidesViewModel
import java.util.Locale
import model.ToolbarState
import tabs.HistoryTab

class HistoryViewModel(
    application: Application,
    val yourRides: YourRidesViewModel,
    val upcomingRides: UpcomingBookingsViewModel,
    private val activeRides: ActiveRidesViewModel,
    val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    val screenState: MutableLiveData<ToolbarState> = MutableLiveData()
    val tabs = buildTabs()
    val tabsLiveData = MutableLiveData<List<HistoryTab<HistoryListViewModel>>>(tabs)
    /**
     * Starts at 0, the upcoming tab, until refreshTab or setCurrentPage changes it.
     */
    private var selectedTabIndex: Int = 0

    override fun dismiss() {
        onDismiss()
    }

    override fun requestDismiss() {
        onDismiss()
    }

    private fun buildTabs(): List<HistoryTab<HistoryListViewModel>> {
        val activeRidesText = getString(R.string.history_tabActiveRides).uppercase(Locale.ROOT)
        // The active count is read only when tabs are built, so existing labels do not follow
        // later changes.
        val activeRideCount = activeRides.count()
        return listOf<HistoryTab<HistoryListViewModel>>(
            HistoryTab(getString(R.string.history_tabUpcomingRides).uppercase(Locale.ROOT).labelWithCount(0), upcomingRides),
            HistoryTab(activeRidesText.labelWithCount(activeRideCount), activeRides),
            HistoryTab(getString(R.string.history_tabYourRides).uppercase(Locale.ROOT).labelWithCount(0), yourRides),
        )
    }

    /**
     * A count of 3 turns LABEL into "LABEL (3)". A zero count or an empty label leaves the text
     * unchanged, so the upcoming and your-rides tabs never show a count.
     */
    private fun String.labelWithCount(count: Int) = if (this.isNotEmpty() && count > 0) {
        "$this ($count)"
    } else {
        this
    }

    fun bindToolbar() {
        // postValue delivers the toolbar asynchronously on the main thread. Its back icon calls
        // requestDismiss, which ends in onDismiss.
        screenState.postValue(ToolbarState(
            title = getString(R.string.history_screen_title),
            leftItem = CellIcon(R.drawable.ic_arrow_left, onClick = this::requestDismiss),
        ))
        setViewState(0)
    }

    private val loadedTabs = mutableSetOf<Int>()

    fun refreshTab(index: Int) {
        selectedTabIndex = index
        // get throws for an index outside the three tabs. The index is stored before that call
        // happens.
        tabsLiveData.value?.get(index)?.viewModel?.refresh()
    }

    override fun refresh() {
        refreshTab(selectedTabIndex)
    }

    // The tabs under the names the history screen's page callbacks use: the pages loaded so far,
    // the pages, the pages built again (with the active rides counted anew), the page shown.
    val loadedPages: MutableSet<Int> get() = loadedTabs

    val pageTypes: List<HistoryTab<HistoryListViewModel>> get() = tabs

    fun buildPages() = buildTabs()

    fun setCurrentPage(page: Int) {
        selectedTabIndex = page
    }
}
