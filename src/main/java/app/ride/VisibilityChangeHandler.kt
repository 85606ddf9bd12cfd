package app.ride

import yq.ItemState

/**
 * Calls the state's callback with true when the reported state is active.
 */
class VisibilityChangeHandler(val state: ItemState) : Function1<a1.v_2, Unit> {
    override fun invoke(change: a1.v_2) {
        // Only the active case is reported; this handler never passes false.
        if (change.a()) {
            state.onChanged.invoke(true, state.key)
        }
    }
}
