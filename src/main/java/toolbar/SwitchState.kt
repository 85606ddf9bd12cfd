package toolbar

/** Whether a switch is on. */
data class SwitchState(val checked: Boolean)
