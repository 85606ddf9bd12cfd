package app.theme

/**
 * Three typography sets, all taken from TypographyDefaults. getTheme returns this object.
 */
object AppTheme {
    val defaultTypography: PassengerAppTypography = TypographyDefaults.defaultTypography
    val compactTypography: PassengerAppTypography = TypographyDefaults.compactTypography
    val largeTypography: PassengerAppTypography = TypographyDefaults.largeTypography
    val headerTypography: HeaderTypography = TypographyDefaults.headerTypography
}
