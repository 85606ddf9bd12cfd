/*
 * Deprecation notice with a call-to-action button; it cannot be cancelled, and the caller supplies
 * the positive action and the on-shown callback.
 */
package app.di

import com.lehweride2.passengerapp.R

data class DeprecationNoticeErrorEvent(
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    primaryActionRes = R.string.deprecation_notice_cta,
    cancelable = false
)
