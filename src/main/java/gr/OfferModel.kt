package gr

import android.content.Context
import androidx.annotation.DrawableRes
import app.check.CheckItem

/**
 * A vehicle offer as its card shows it: its [title], brand and vehicle type, its image (the
 * [placeholderRes] drawable until [image] loads), its detail lines at the end, whether it is the
 * chosen one ([isValid], its check mark) and what tapping it does (given its [link]).
 */
data class OfferModel(
    val title: String,
    val vehicleType: String = "",
    val brand: String = "",
    val image: Any? = null,
    @DrawableRes val placeholderRes: Int? = null,
    val link: String = "",
    val detailTitle: String = "",
    val detailSubtitle: String? = null,
    override val isValid: Boolean = false,
    val onClick: ((String) -> Unit)? = null,
) : CheckItem {
    /** What accessibility reads of the card: its title, type and details. */
    fun describe(context: Context): String? =
        listOf(title, vehicleType, brand, detailTitle, detailSubtitle.orEmpty()).filter { it.isNotEmpty() }.joinToString(", ").ifEmpty { null }
}
