package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import l0.g_2

/** [IconLabelComponents.IconWithLabel]: the icon over its label, centred. */
@Composable
fun IconWithLabel(modifier: Modifier = Modifier, painter: Painter, label: String) =
    IconLabelComponents.IconWithLabel(modifier, painter, label, g_2(currentComposer), 0, 0)
