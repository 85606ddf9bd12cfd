/*
 * Logout confirmation with fixed texts, a logout primary button and a cancel secondary button;
 * only positiveAction is supplied.
 */
package app.di

import com.lehweride2.passengerapp.R

data class LogoutConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.profile_screen_logout_dialog_title,
    messageRes = R.string.profile_screen_logout_dialog_text,
    primaryActionRes = R.string.profile_screen_button_logout,
    secondaryActionRes = R.string.dialog_button_cancel
)
