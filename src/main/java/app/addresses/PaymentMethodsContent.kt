/*
 * Draws the payment method picker from its arguments alone: the public entry passes the given
 * composer, wrapped in g_2, to the private composable body, which lays out a column of the toolbar
 * row, one row per method and the optional button. No state is remembered here, so each
 * recomposition rebuilds every row from what the caller passes. The one enabled flag gates both
 * the row taps and the button, so a busy screen blocks all choices at once.
 */
package app.addresses

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import cell.CellModel
import components.ButtonState
import l0.g_2
import model.ToolbarState

/**
 * The payment methods to choose from, in compiled form: the toolbar, a row per method (a tap
 * chooses it) and the button under them, which takes taps while the screen is [enabled].
 */
fun PaymentMethodsContent(
    toolbar: ToolbarState,
    methods: List<CellModel>,
    button: ButtonState,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
) = g_2(composer).call { PaymentMethodsBody(toolbar, methods, button, enabled) }

/**
 * Both the toolbar's icon and its title are optional; with neither, the row is empty but the
 * methods still follow.
 */
@Composable
private fun PaymentMethodsBody(toolbar: ToolbarState, methods: List<CellModel>, button: ButtonState, enabled: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon's onClick may be null, and then a tap does nothing.
            toolbar.navigationIcon?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painterResource(icon.iconRes), icon.contentDescription)
                }
            }
            // A null title leaves the icon alone in the row.
            toolbar.title?.let { Text(it, style = MaterialTheme.typography.h6) }
        }
        // Rows follow the list's order; an empty list shows only the toolbar and the button.
        methods.forEach { method ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = method.onClick).padding(Dimens.dimen12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both icons pass a null content description, so they are decorative and only the
                // title is announced.
                method.leadingIcon?.let { Image(painterResource(it.iconRes), null) }
                // The title takes weight 1f, pushing the trailing icon to the row's end however
                // long the title is.
                Text(method.title, Modifier.weight(1f).padding(horizontal = Dimens.dimen12))
                method.trailingIcon?.let { Image(painterResource(it.iconRes), null) }
            }
        }
        // A hidden button takes no space at all.
        if (button.visible) {
            // Enabled only when both allow it: enabled false with button.enabled true still greys
            // the button out.
            Button(
                onClick = button.onClick,
                enabled = enabled && button.enabled,
                modifier = Modifier.fillMaxWidth().padding(Dimens.dimen12),
            ) { Text(button.text) }
        }
    }
}
