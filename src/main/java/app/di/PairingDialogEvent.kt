package app.di

/**
 * A dialog as the pair-and-pay screen's observer (app.booking.BookingEventObserver) shows it: its
 * texts as resources and its four actions (primary and secondary buttons, dismissed, cancelled).
 */
open class PairingDialogEvent(
    @JvmField val titleRes: Int? = null,
    @JvmField val messageRes: Int? = null,
    @JvmField val primaryActionRes: Int? = null,
    @JvmField val secondaryActionRes: Int? = null,
    private val primaryAction: aw.a_2<Unit>? = null,
    private val secondaryAction: aw.a_2<Unit>? = null,
    private val dismissAction: aw.a_2<Unit>? = null,
    private val cancelAction: aw.a_2<Unit>? = null,
) {
    fun getPrimaryAction(): aw.a_2<Unit>? = primaryAction

    fun getSecondaryAction(): aw.a_2<Unit>? = secondaryAction

    fun getDismissAction(): aw.a_2<Unit>? = dismissAction

    fun getCancelAction(): aw.a_2<Unit>? = cancelAction
}
