// Stand-in for the minified name i0.f0_2: androidx.compose.material.Colors in compiled form (each
// getter hands out the Color as its raw Long). Letters follow the minified getter order:
// f onPrimary, h onSurface, i primary, m surface (guess from use: title/indicator colour on the
// primary background, icon tint, accent, bar background).
package i0

import androidx.compose.material.Colors

class f0_2(val real: Colors) {
    fun f(): Long = real.onPrimary.value.toLong()

    fun h(): Long = real.onSurface.value.toLong()

    fun i(): Long = real.primary.value.toLong()

    fun m(): Long = real.surface.value.toLong()
}
