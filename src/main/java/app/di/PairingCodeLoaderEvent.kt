/*
 * Loader dialog content titled with the pairing-code loading text.
 */
package app.di

import com.lehweride2.passengerapp.R

object PairingCodeLoaderEvent : DialogContent(
    titleResId = R.string.pair_pay_code_loader_input
)
