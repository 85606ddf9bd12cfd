package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.AppColors

/** The app's palette (app.theme.LocalColors) under the names this package's callers use. */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = app.theme.LocalColors

val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = app.theme.LocalColors
