/*
 * Loader content: titleResId falls back to inputResId, and message stays null.
 */
package app.di

import com.lehweride2.passengerapp.R

object CancellationLoaderEvent : DialogContent(
    inputResId = R.string.cancellation_loader_input
)
