/*
 * Paints the icon unless the flags allow skipping. changed = 3 gives (3 and 0xB) xor 2 = 1, so it
 * paints without consulting composer.q(). changed = 2 gives 0 and leaves the choice to
 * composer.q().
 */
package app.ride

import br.CellIcon
import i0.w2
import app.theme.AppTheme

/**
 * Draws the cell's icon tinted with the theme's primary content color.
 */
class IconPainterContent(private val uiState: CellIcon) : Function2<l0.g_2, Int, Unit> {
    override fun invoke(composer: l0.g_2, changed: Int) {
        if ((changed and 0xB xor 2) != 0 || !composer.q()) {
            val painter = jy.q_2.x(uiState.iconRes, composer, 0)
            composer.e(-286961339)
            val colors = composer.v(AppTheme.LocalColors)
            composer.L()
            w2.a(painter, null, null, colors.primaryContent(), composer, 56, 4)
        } else {
            composer.A()
        }
    }
}
