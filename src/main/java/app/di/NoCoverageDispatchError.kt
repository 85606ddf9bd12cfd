package app.di

import com.lehweride2.passengerapp.R

/**
 * Error dialog shown when there is no dispatch coverage.
 */
data class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null
) : DialogContent(
    title = R.string.coverage_dispatch_error_title,
    description = R.string.coverage_dispatch_error_description
) {
    /**
     * Confirming runs onDismiss, so with the default null it does nothing.
     */
    override val confirmAction: (() -> Unit)? get() = onDismiss
}
