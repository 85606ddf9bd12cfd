package common

import refresh.RefreshTarget
import tracking.EventDispatcher

/** What a screen does when it is shown again. */
object RefreshHelper {
    /** Reports that the screen of [viewModel], [target], is shown, through [dispatcher]. */
    fun refresh(viewModel: Any, dispatcher: EventDispatcher, target: RefreshTarget) = target.event?.let(dispatcher::send)
}
