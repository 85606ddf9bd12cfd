/*
 * Builds and holds the side menu's screen state as LiveData: the toolbar, an accessibility header
 * and an ordered list of menu items. load() posts the header, starts a main-thread coroutine that
 * rebuilds the item list, and fetches the profile in the background so the toolbar can show the
 * user's name. refresh() repeats only the profile fetch. Item clicks either post CloseSignal and
 * then call the navigator, or hand off to action objects that receive this view model. Through the
 * mediator, the switch LiveData copies its value into every item in the shared list.
 */
package menu

import account.ProfileFetcher
import analytics.CallClickedEvent
import analytics.MenuOpenedEvent
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import cell.CellIcon
import com.lehweride2.passengerapp.R
import coupons.CouponsFlag
import events.EventDispatcher
import features.FeatureFlag
import items.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.Event
import navigation.MenuNavigator
import result.Result
import toolbar.AccessibilityState
import toolbar.SwitchState
import toolbar.ToolbarState
import toolbar.ToolbarTitle

/**
 * The two flags are read differently: paymentsEnabled yields a plain Boolean, while couponsEnabled
 * yields a Result whose error case counts as disabled.
 */
class MenuViewModel(
    application: Application,
    val navigator: MenuNavigator,
    val profileFetcher: ProfileFetcher,
    val eventTracker: EventDispatcher,
    val paymentsEnabled: FeatureFlag<Boolean>,
    val couponsEnabled: CouponsFlag<Boolean>
) : BaseViewModel(application) {

    /**
     * The latest menu build; each initAccessibilityMenuItem call replaces it, and the next call
     * cancels and joins it.
     */
    var loadJob: Job? = null
    /**
     * Filled in place by the build coroutine, which suspends at each flag read, so the list can be
     * partly built when other main-thread code reads it.
     */
    val menuItems = ArrayList<MenuItem>()
    val menuItemsData = MutableLiveData<List<MenuItem>>()
    val menuOpen = MutableLiveData<Boolean>()
    val switchState = MutableLiveData<Boolean>()
    val toolbarState = MutableLiveData<ToolbarState>()
    /**
     * Under standard LiveData rules, the source callback runs only while this mediator has an
     * active observer.
     */
    val mediator = MediatorLiveData<Unit>()
    val accessibilityState = MutableLiveData<AccessibilityState>()
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    /**
     * The toolbar starts with only a back button that closes the menu; a successful profile fetch
     * later replaces the whole state.
     */
    init {
        val backButton = CellIcon(
            R.drawable.ic_arrow_left,
            onClick = ::closeMenu
        )
        toolbarState.value = ToolbarState(
            backButton = backButton
        )
        // This only updates items already in the list; an item added later sees the switch only if
        // it reads switchState.value itself, as the history item does.
        mediator.addSource(switchState) { switch ->
            menuItems.forEach { item ->
                item.switchState = SwitchState(switch)
            }
        }
    }

    /**
     * A failed flag read still adds the item, just marked disabled. For example, ResultError gives
     * featureEnabled = false, so disabled = true.
     */
    private suspend fun initCouponsMenuItem() {
        val featureEnabled = when (val result = couponsEnabled.get()) {
            is Result.ResultSuccess -> result.data
            is Result.ResultError -> false
        }
        menuItems.add(
            MenuItem(
                cellIcon = CellIcon(R.drawable.ic_menu_promo),
                title = getString(R.string.menu_screen_button_promo_codes),
                disabled = !featureEnabled,
                onClick = {
                    navigationEvents.postValue(Event(CloseSignal))
                    navigator.openPromo()
                }
            )
        )
    }

    /**
     * Disabled when the payments flag returns false.
     */
    private suspend fun initPaymentsMenuItem() {
        menuItems.add(
            MenuItem(
                cellIcon = CellIcon(R.drawable.ic_menu_payments),
                title = getString(R.string.menu_screen_button_paymentMethods),
                disabled = !paymentsEnabled.get(),
                onClick = PaymentsAction(this)
            )
        )
    }

    /**
     * Tips follows the payments flag: with payments on, featureEnabled is false, so the tips item
     * is enabled.
     */
    private suspend fun initTipsMenuItem() {
        val featureEnabled = !paymentsEnabled.get()
        menuItems.add(
            MenuItem(
                cellIcon = CellIcon(R.drawable.ic_menu_tips),
                title = getString(R.string.menu_screen_button_tip),
                disabled = featureEnabled,
                onClick = TipsAction(this)
            )
        )
    }

    /**
     * postValue lets this run from any thread; the false value reaches observers later on the main
     * thread.
     */
    fun closeMenu() {
        menuOpen.postValue(false)
    }

    /**
     * Both callers pass update = false. On error the toolbar keeps its current state. On success
     * the new state also swaps the back button's action from closeMenu to ProfileBackAction.
     */
    suspend fun fetchUserProfile(update: Boolean) {
        when (val result = profileFetcher.fetch(update)) {
            is Result.ResultSuccess -> {
                val profile = result.data
                val title = profile.userProfile.displayName()
                val backButton = CellIcon(
                    R.drawable.ic_arrow_left,
                    onClick = ProfileBackAction(this)
                )
                toolbarState.postValue(
                    ToolbarState(
                        title = title,
                        accessibilityDescription = getString(R.string.menu_screen_button_profile),
                        backButton = backButton
                    )
                )
            }
            is Result.ResultError -> {
            }
        }
    }

    /**
     * The menu build and the profile fetch run in parallel, so the toolbar title can arrive before
     * or after the items.
     */
    fun load() {
        initAccessibilityMenuItem()
        viewModelScope.launch(Dispatchers.Default) {
            fetchUserProfile(false)
        }
    }

    /**
     * The header takes the switch's current value, with null read as false, and clicking it runs
     * goToMenu.
     */
    fun initAccessibilityMenuItem() {
        val menuTitle = ToolbarTitle(getString(R.string.menu_button_accessibility), R.drawable.ic_menu)
        val onClick = ::goToMenu
        val state = SwitchState(switchState.value ?: false)
        accessibilityState.postValue(AccessibilityState(menuTitle, onClick = onClick, switchState = state))
        // Cancel any earlier build and wait for it to end so two coroutines never append to the
        // same list. The list is cleared after that, so the new build starts empty.
        val previousJob = loadJob
        // Cancelling a job that has already completed has no effect. The LoadCompletionHandler
        // attached to the new job runs whether the build finishes or is cancelled.
        previousJob?.cancel()
        // Built on the main thread, the same thread that iterates the list; LiveData updates here
        // use postValue. The order of the adds sets the menu order: history, payments, tips,
        // coupons, favourites, call, FAQ, about.
        loadJob = viewModelScope.launch(Dispatchers.Main.immediate) {
            previousJob?.join()
            menuItems.clear()
            menuItems.add(
                MenuItem(
                    cellIcon = CellIcon(R.drawable.ic_menu_history),
                    title = getString(R.string.menu_screen_button_history),
                    switchState = SwitchState(switchState.value ?: false),
                    onClick = {
                        navigationEvents.postValue(Event(CloseSignal))
                        navigator.openHistory()
                    }
                )
            )
            // Each of these awaits a flag read, so the items appear in this order no matter how
            // long each read takes.
            initPaymentsMenuItem()
            initTipsMenuItem()
            initCouponsMenuItem()
            menuItems.add(
                MenuItem(
                    cellIcon = CellIcon(R.drawable.ic_menu_favourite),
                    title = getString(R.string.menu_screen_button_favourites),
                    onClick = {
                        navigationEvents.postValue(Event(CloseSignal))
                        navigator.openFavourites()
                    }
                )
            )
            menuItems.add(
                MenuItem(
                    cellIcon = CellIcon(R.drawable.ic_menu_call),
                    title = getString(R.string.menu_screen_button_call),
                    onClick = {
                        viewModelScope.launch(Dispatchers.Default) {
                            // Tracking runs in its own background coroutine and is not awaited, so
                            // closing the menu and calling out are not delayed by it.
                            eventTracker.handle(CallClickedEvent)
                        }
                        navigationEvents.postValue(Event(CloseSignal))
                        navigator.call()
                    }
                )
            )
            menuItems.add(
                MenuItem(
                    cellIcon = CellIcon(R.drawable.ic_menu_faq),
                    title = getString(R.string.faq_menu_entry),
                    onClick = FaqAction(this@MenuViewModel)
                )
            )
            menuItems.add(
                MenuItem(
                    cellIcon = CellIcon(R.drawable.ic_menu_about),
                    title = getString(R.string.menu_screen_button_about),
                    onClick = {
                        navigationEvents.postValue(Event(CloseSignal))
                        navigator.openAbout()
                    }
                )
            )
        }.also { it.invokeOnCompletion(LoadCompletionHandler(this@MenuViewModel)) }
    }

    /**
     * Like the call item, this records the event without awaiting it and then posts
     * GoToMenuSignal.
     */
    fun goToMenu() {
        viewModelScope.launch(Dispatchers.Default) {
            eventTracker.handle(MenuOpenedEvent)
        }
        navigationEvents.postValue(Event(GoToMenuSignal))
    }

    /**
     * Only the profile is refetched; the item list and the accessibility header are left as they
     * are.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.Default) {
            fetchUserProfile(false)
        }
    }
}
