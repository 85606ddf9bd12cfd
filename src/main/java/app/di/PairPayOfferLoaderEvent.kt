/*
 * Loader singleton; titleResId takes inputResId because no title is given, and message is null.
 */
package app.di

import com.lehweride2.passengerapp.R

object PairPayOfferLoaderEvent : DialogContent(
    inputResId = R.string.pair_pay_offer_loader_input
)
