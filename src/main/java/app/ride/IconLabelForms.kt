package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import l0.g_2

/**
 * [IconLabelComponents.IconWithLabel]: the icon over its label, centred. The screens name the icon
 * [painter] or [icon] and the label [label] or [labelRes].
 */
@Composable
fun IconWithLabel(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    label: String? = null,
    icon: Painter? = null,
    labelRes: String? = null,
) = IconLabelComponents.IconWithLabel(modifier, painter ?: icon!!, label ?: labelRes.orEmpty(), g_2(currentComposer), 0, 0)
