package items

import androidx.annotation.DrawableRes
import common.PromoInputState

/**
 * A vehicle of the vehicle list: as a row to choose ([activeTime], [icon], [selected], [onPress] with
 * its id), or as the chosen one's details ([details] seats, [fare] and [surcharge] lines, [eta] and
 * the fare's spoken description, the promo code's discount when [promoLabelVisible]).
 */
data class VehicleItem(
    val id: String,
    val name: String,
    val activeTime: String? = null,
    @DrawableRes val icon: Int? = null,
    val selected: Boolean = false,
    val onPress: ((String) -> Unit)? = null,
    val details: String? = null,
    val fare: String? = null,
    val surcharge: String? = null,
    val eta: String? = null,
    val etaContentDesc: String? = null,
    val promoData: PromoInputState<String>? = null,
    val promoLabelVisible: Boolean = false,
)
