package model

/** A row's [title] and the [subtitle] under it. */
data class TitleSubtitleModel(val title: String, val subtitle: String)
