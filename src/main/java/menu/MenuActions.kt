package menu

import kotlinx.coroutines.CompletionHandler
import livedata.Event

/*
 * The side menu's actions that close it, then open a screen through the menu's navigator.
 */

/** Payment methods. */
class PaymentsAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.postValue(Event(CloseSignal))
        viewModel.navigator.openPaymentMethods()
    }
}

/** The default tip. */
class TipsAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.postValue(Event(CloseSignal))
        viewModel.navigator.openTips()
    }
}

/** The questions passengers ask, on the web. */
class FaqAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.postValue(Event(CloseSignal))
        viewModel.navigator.openFaq()
    }
}

/** The passenger's profile, from the menu's header (the passenger's name). */
class ProfileBackAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.postValue(Event(CloseSignal))
        viewModel.navigator.openProfile()
    }
}

/** Once the menu's entries are built, hands them to the screen (a cancelled build hands none). */
class LoadCompletionHandler(private val viewModel: MenuViewModel) : CompletionHandler {
    override fun invoke(cause: Throwable?) {
        if (cause == null) viewModel.menuItemsData.postValue(viewModel.menuItems.toList())
    }
}
