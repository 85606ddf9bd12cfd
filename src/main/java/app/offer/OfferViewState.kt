/*
 * Exposes the offer screen's observable state: lists of offer and linked items, plus an optional
 * address notice, booking button, dialog cell and fare display.
 */
package app.offer

import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import components.ButtonState
import components.CellItem
import components.LinkedItem
import notice.NoticeState
import offers.FareDisplay
import offers.OfferItem
import viewmodel.ViewStateHolder

interface OfferViewState : ViewStateHolder {
    val offerItems: h0_2<List<OfferItem>>
    val linkedItems: g0_2<List<LinkedItem>>
    val addressState: h0_2<NoticeState?>
    val bookingState: h0_2<ButtonState?>
    val dialogState: h0_2<CellItem?>
    val fareState: h0_2<FareDisplay?>
}
