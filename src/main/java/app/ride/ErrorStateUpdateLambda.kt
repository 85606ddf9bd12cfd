/*
 * Re-runs renderCalendarIcon with the captured model and its stored flags plus bit 0, ignoring the
 * incoming flags.
 */
package app.ride

import er.CalendarIconState

/**
 * Recomposition lambda for renderCalendarIcon.
 */
class ErrorStateUpdateLambda(
    private val model: CalendarIconState,
    private val changedFlags: Int
) : Function2<l0.g_2, Int, Unit> {
    override fun invoke(composer: l0.g_2, changed: Int) {
        renderCalendarIcon(model, composer, changedFlags or 0x1)
    }
}
