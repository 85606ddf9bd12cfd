package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import l0.g_2

/** The app's theme under the name some screens use. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    PassengerAppTheme(darkTheme, content)

/** PassengerAppTheme in compiled form: bit 0 of [defaults] leaves darkTheme to the system. */
fun PassengerAppTheme(darkTheme: Boolean, content: (g_2, Int) -> Unit, composer: g_2, changed: Int, defaults: Int) =
    composer.call {
        PassengerAppTheme(if (defaults and 1 != 0) isSystemInDarkTheme() else darkTheme) {
            content(g_2(currentComposer), 0)
        }
    }

/** AppTheme in compiled form. */
fun AppTheme(darkTheme: Boolean, content: (g_2, Int) -> Unit, composer: g_2, changed: Int, defaults: Int) =
    PassengerAppTheme(darkTheme, content, composer, changed, defaults)
