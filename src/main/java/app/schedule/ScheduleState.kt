package app.schedule

import components.ButtonState

/**
 * The scheduling part of an order form: whether it is shown, the picked time as text (null for as
 * soon as possible; the screens read it as [scheduledTime]) and the button that picks it.
 */
data class ScheduleState(
    val isVisible: Boolean = false,
    val formattedTime: String? = null,
    val button: ButtonState = ButtonState(),
) {
    val scheduledTime: String? get() = formattedTime
}
