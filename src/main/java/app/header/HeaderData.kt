package app.header

/** A header line: its title and the value under it. */
data class HeaderData(val title: String, val value: String)
