/*
 * Provides three fixed contents for error states, each wrapped once by u_2.m with its own fixed
 * key. A and C both render LoadingContent, and B renders LoadingSpinner. Each one skips when its
 * changed flags and q() allow it.
 */
package app.booking.ui

import app.elnovia.LoadingSpinner

object ErrorComposables {
    /**
     * Each value is created once at object initialization and shared by every caller.
     */
    val errorContentA: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985533904, false, ErrorLambdaA) as (l0.g_2, Int) -> Unit
    val errorContentB: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985533217, false, ErrorLambdaB) as (l0.g_2, Int) -> Unit
    val errorContentC: (l0.g_2, Int) -> Unit =
        androidx.compose.ui.platform.u_2.m(-985532870, false, ErrorLambdaC) as (l0.g_2, Int) -> Unit

    object ErrorLambdaA : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            // Example: changed=2 gives (0 and 11)=0, so the content may be skipped; changed=3
            // gives 1, so LoadingContent is emitted.
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else
                LoadingContent(composer, 0)
        }
    }

    /**
     * Unlike A and C, this lambda draws LoadingSpinner instead of LoadingContent.
     */
    object ErrorLambdaB : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else
                LoadingSpinner(composer, 0)
        }
    }

    object ErrorLambdaC : (l0.g_2, Int) -> Unit {
        override fun invoke(composer: l0.g_2, changed: Int) {
            if (((changed xor 2) and 11) == 0 && composer.q()) {
                composer.A()
            } else
                LoadingContent(composer, 0)
        }
    }

}
