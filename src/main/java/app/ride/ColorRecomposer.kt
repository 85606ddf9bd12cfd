/*
 * Holds a colour and change flags; invoking it with a Composer calls ColorField with those flags
 * OR 1 and ignores the incoming flags.
 */
package app.ride

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class ColorRecomposer(
    val color: Color,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        return ColorField(color, composer, changed or 1)
    }
}
