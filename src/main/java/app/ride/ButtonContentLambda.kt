package app.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.model.ButtonStyle
import app.theme.LocalColors

class ButtonContentLambda(private val style: ButtonStyle) : @Composable (RowScope) -> Unit {
    /**
     * Draws the style's icon in the theme's primary colour as the whole button content.
     */
    @Composable override fun invoke(scope: RowScope) {
        IconImage(
            icon = style.icon,
            tint = LocalColors.current.primary,
        )
    }
}
