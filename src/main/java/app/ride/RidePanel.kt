package app.ride

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.ExternalComponent
import app.theme.PassengerAppTheme

/** A flat card in the card colour with the theme's small corners, holding [content]. */
@Composable
fun RidePanel(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier,
        shape = PassengerAppTheme.shapes.small,
        color = PassengerAppTheme.colors.cardBackground,
        elevation = 0.dp,
        content = content,
    )
}

/** The content that [component]'s owner supplies, told whether the card shows it as [visible]. */
@Composable
fun ExternalComponentContent(component: ExternalComponent, visible: Boolean) = component.Content(visible)
