package cardnumber

import com.stripe.android.model.CardBrand

/** How many digits a card number may have, as its network (from its first digits) allows. */
class CardNumberLimits {
    data class Limit(val maxLength: Int)

    fun limitFor(number: String): Limit = Limit(CardBrand.fromCardNumber(number).getMaxLengthForCardNumber(number))
}
