// Stand-ins for the minified members l3.e0_2.e and .a (WindowInsetsCompat): e hands on to
// getSystemWindowInsetTop(), a to consumeSystemWindowInsets() (guess: a returns insets and follows the
// top-margin update, as consuming does).
@file:Suppress("DEPRECATION")

package app.insets

import androidx.core.view.WindowInsetsCompat

internal fun WindowInsetsCompat.e(): Int = systemWindowInsetTop

internal fun WindowInsetsCompat.a(): WindowInsetsCompat = consumeSystemWindowInsets()
