package app.model

/** The kind of address a map dot marks: the pickup (a ring around a dot) or the destination (a solid dot). */
enum class AddressKind {
    PRIMARY,
    SECONDARY,
}
