package app.model

/** An icon to show: a bundled resource or an image loaded from a URL. */
sealed interface IconModel {
    val contentDescription: String?
}

data class ResourceIconModel(val resId: Int, override val contentDescription: String? = null) : IconModel

data class UrlIconModel(val url: String, override val contentDescription: String? = null) : IconModel
