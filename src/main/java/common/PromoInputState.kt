package common

/** A value a screen shows, and whether it shows it. */
data class PromoInputState<T>(val value: T?, val isVisible: Boolean)
