/*
 * SpacerPreview passes x0.f_2.a_2.c and Dimens.spacerHeight through z.e1_2.j into z.g1_2.a, and
 * calls restarted.A() instead only when changed is 0 and restarted.q() holds.
 */
package app.ride

import app.theme.Dimens

fun SpacerPreview(composer: l0.g_2, changed: Int) {
    val restarted = composer.n(-1433714559)
    if (changed == 0 && restarted.q()) {
        restarted.A()
    } else {
        z.g1_2.a(
            z.e1_2.j(
                x0.f_2.a_2.c,
                Dimens.spacerHeight), restarted, 6)
    }
    // Re-run this preview when its scope is invalidated
    restarted.x()?.a { nextComposer: l0.g_2, _: Int ->
        SpacerPreview(nextComposer, changed or 1)
    }
}
