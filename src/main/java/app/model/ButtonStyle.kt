package app.model

/** How an icon button is drawn: the icon that is its whole content. */
data class ButtonStyle(val icon: IconModel)
