/*
 * Builds the prompt confirming dismissal of the pair pay offer, passing fixed title, description
 * and button texts plus the caller's positive, negative, shown and cancel callbacks to
 * DialogContent.
 */
package app.di

import com.lehweride2.passengerapp.R

/**
 * Prompt asking the passenger to confirm dismissing the pair pay offer.
 */
data class PairingConfirmDismissEvent(
    override val positiveAction: (() -> Unit)?,
    override val negativeAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?,
    private val onCancel: (() -> Unit)?
) : DialogContent(
    title = R.string.pair_pay_offer_dismiss_prompt_title,
    description = R.string.pair_pay_offer_dismiss_prompt_description,
    positiveActionRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
    negativeActionRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
    positiveAction = positiveAction,
    negativeAction = negativeAction,
    onShownCallback = onShownCallback,
    dismissAction = onCancel
) {
    /**
     * Returns onCancel, the same callback passed to the base constructor as dismissAction, so
     * CancelInvoker runs it when the prompt is cancelled.
     */
    override val dismissAction: (() -> Unit)? get() = onCancel
}
