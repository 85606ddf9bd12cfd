package historydetails

import androidx.annotation.DrawableRes

/** The booking's fare ([amount], or "not available") and how it was paid. */
data class HistoryDetailsState(
    val amount: String,
    @DrawableRes val paymentIcon: Int,
    val paymentText: String?,
    val bankStatementDescriptor: String?,
)

/** A line of the details: what it is ([title]) and its [value]. */
data class HistoryItem(val title: String, val value: String)

/** The details' footer: the actions of a pre-booking that is still ahead (edit it, cancel it). */
data class FooterState(val showPrebookingActions: Boolean)

/** The pricing line of the details (HistoryDetailsViewModel.pricingState); the details post none. */
class PricingState
