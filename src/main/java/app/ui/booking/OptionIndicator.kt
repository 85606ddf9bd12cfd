package app.ui.booking

/** Marks an offer option that is in use (a promo code applied, a pickup time set, notes added). */
data class OptionIndicator(val isSelected: Boolean)
