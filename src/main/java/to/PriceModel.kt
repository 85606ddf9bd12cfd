package to

/** The offer's price as shown: the fare type's label, the price, its details, and whether it shows. */
class PriceModel(
    var fareTypeLabel: String? = null,
    var price: String? = null,
    var isVisible: Boolean = false,
    var priceDetails: String? = null,
)

/** A fixed price that the offer states on its own. */
data class PriceState(val price: String? = null)
