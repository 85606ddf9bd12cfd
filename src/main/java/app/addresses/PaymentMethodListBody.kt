package app.addresses

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Dimens
import cells.CellModel
import com.lehweride2.passengerapp.R
import components.ButtonState
import l0.g_2
import ride.SubmitCardButton
import runtime.Composer

// The payment method list's composables, in the compiled form their lambdas (PaymentMethodsPreview,
// PaymentMethodsSection, PaymentMethodsList) call them: each runs in a restart group of the composer
// it is given and leaves its lambda to recompose it.

/** The list's title. */
fun PaymentMethodsTitle(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(TITLE_KEY)
    current.call {
        Text(
            stringResource(R.string.payment_methods_title),
            Modifier.padding(horizontal = Dimens.dimen16, vertical = Dimens.dimen8),
            style = AppTheme.typography.headline7,
        )
    }
    current.endRestartGroup()?.updateScope(PaymentMethodsPreview(changed))
}

/** The payment methods, one row each ([PaymentMethodsList]), and under them the [state] button while it shows. */
fun PaymentMethodListBody(state: ButtonState, items: List<CellModel>, enabled: Boolean, composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(BODY_KEY)
    current.call {
        Column {
            // In a host of bounded height the list takes the room the button leaves; in a bottom
            // sheet, which wraps its content, it grows up to a screen's height.
            LazyColumn(Modifier.weight(1f, fill = false).heightIn(max = LIST_MAX_HEIGHT).fillMaxWidth(), userScrollEnabled = enabled) {
                PaymentMethodsList(if (enabled) items else items.map { it.copy(onClick = {}) })(this)
            }
            if (state.visible) SubmitCardButton(Modifier.fillMaxWidth().padding(Dimens.dimen16), state)
        }
    }
    current.endRestartGroup()?.updateScope(PaymentMethodsSection(state, items, enabled, changed))
}

/** A payment method's row, drawn from its cell: icon, title, the lines under it, and its action icon. */
class PaymentMethodListItems(private val items: List<CellModel>) : (LazyItemScope, Int, g_2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: g_2, changed: Int) {
        composer.call { PaymentMethodRowContent(items[index]) }
    }
}

@Composable
private fun PaymentMethodRowContent(cell: CellModel) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = cell.onClick).padding(horizontal = Dimens.dimen16, vertical = Dimens.dimen8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cell.leadingIcon?.takeIf { it.iconRes != 0 }?.let {
            Image(painterResource(it.iconRes), contentDescription = null, modifier = Modifier.size(Dimens.dimen24))
        }
        Column(Modifier.weight(1f).padding(horizontal = Dimens.dimen16)) {
            Text(cell.title, style = AppTheme.typography.body)
            cell.subtitle?.let { Text(it, style = AppTheme.typography.caption) }
            cell.caption?.let { Text(it, style = AppTheme.typography.caption, color = app.theme.LocalColors.current.accent) }
        }
        // The action is named in words where the cell gives it a description (a card's actions).
        cell.trailingIcon?.let { icon ->
            icon.contentDescription?.let { TextButton(onClick = { icon.onClick?.invoke() }) { Text(it, style = AppTheme.typography.caption) } }
                ?: IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.iconRes), contentDescription = null) }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun Composer.call(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

private val LIST_MAX_HEIGHT = 640.dp

private const val TITLE_KEY = -1305811412
private const val BODY_KEY = -1305811413
