package app.check

/** Something shown with a check mark: the mark takes the accent colour when [isValid], else the error colour. */
interface CheckItem {
    val isValid: Boolean
}
