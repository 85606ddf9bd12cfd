/*
 * Composable button content that draws the style's icon through IconImage, tinted with the current
 * primary color. The RowScope is not used.
 */
package app.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.model.ButtonStyle
import app.theme.LocalColors

class ButtonContentLambda(private val style: ButtonStyle) {
    @Composable operator fun invoke(scope: RowScope) {
        IconImage(
            icon = style.icon,
            tint = LocalColors.current.primary,
        )
    }
}
