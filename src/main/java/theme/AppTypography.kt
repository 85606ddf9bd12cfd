package theme

/** The compiled screens' text styles (app.theme.AppTypography) under the name this package's callers use. */
typealias AppTypography = app.theme.AppTypography
