// Stand-in for the minified name i0.v2_2: `a` is androidx.compose.material.IconButton in compiled form;
// bit i of `defaults` gives parameter i its library default, the content is a compiled-form lambda.
package i0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import l0.g_2

object v2_2 {
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: (g_2, Int) -> Unit, composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        IconButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0) Modifier else modifier!!,
            enabled = if (defaults and 4 != 0) true else enabled,
            interactionSource = if (defaults and 8 != 0) null else interactionSource
        ) { content(g_2(currentComposer), 0) }
    }
}
