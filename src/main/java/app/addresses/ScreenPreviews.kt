package app.addresses

import androidx.compose.ui.platform.u_2
import l0.g_2

object ScreenPreviews {
    // Client logo without a title, shown as the toolbar content
    val previewContent: (g_2, Int) -> Unit = u_2.m(
        -985532112,
        false
    ) { composer: g_2, changed: Int ->
        if ((changed and 11 xor 2) == 0 && composer.q()) {
            composer.A()
        } else {
            // Mask 3 sets both default bits, so clientLogo gets its default modifier and null
            // text.
            LoadingScreens.clientLogo(null, null, composer, 0, 3)
        }
    } as (g_2, Int) -> Unit
}
