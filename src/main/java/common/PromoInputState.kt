package common

/** A text that a screen shows only when [isVisible], such as a promo code's discount on an offer. */
data class PromoInputState<T>(val value: T?, val isVisible: Boolean)
