package app.model

/** A plain row of the payment and booking summaries: an optional icon, its text and its action. */
data class RideItemModel(
    val text: String,
    val icon: Int? = null,
    val onClick: (() -> Unit)? = null,
) : PaymentMethod2
