/*
 * The message is formatted at construction by inserting appName into a resource string; context
 * also counts in equality.
 */
package app.di

import android.content.Context
import com.lehweride2.passengerapp.R

data class CashNotAllowError(val context: Context, val appName: String) : DialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    message = String.format(context.getString(R.string.card_only_error_message), appName)
)
