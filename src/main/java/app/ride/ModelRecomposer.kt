/*
 * Captures a field model, a colour, text and label styles, an enabled flag and change flags.
 * Invoking it with a Composer calls ModelField with these values and the flags OR 1.
 */
package app.ride

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.model.FieldModel

class ModelRecomposer(
    val model: FieldModel,
    val color: Color,
    val textStyle: TextStyle,
    val labelStyle: TextStyle,
    val enabled: Boolean,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        return ModelField(model, color, textStyle, labelStyle, enabled, composer, changed or 1)
    }
}
