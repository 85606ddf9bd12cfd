package app.model

/** The dot drawn over an option's icon: shown only while [isVisible] (the option is in use). */
data class IndicatorModel(val isVisible: Boolean)
