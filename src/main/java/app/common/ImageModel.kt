package app.common

/** An image to show: its drawable. */
data class ImageModel(val icon: Int)
