/*
 * Draws icon.iconRes through w2.a, tinted with h() of the i0.f0_2 read from i0.g0_2.a_5. It calls
 * composer.A() instead when changed and 11 equals 2 and composer.q() is true.
 */
package app.ride

import app.cell.CellIcon
import i0.w2

class TrailingIcon(val icon: CellIcon) : (l0.g_2, Int) -> Unit {
    override fun invoke(composer: l0.g_2, changed: Int) {
        if (((changed and 11) xor 2) == 0 && composer.q())
            composer.A()
        else {
            val painter = jy.q_2.x(icon.iconRes, composer, 0)
            composer.e(1734326623)
            val colors: i0.f0_2 = composer.v(i0.g0_2.a_5)
            composer.L()
            w2.a(
                painter,
                null,
                null,
                colors.h(),
                composer,
                56,
                4,
            )
        }
    }

}
