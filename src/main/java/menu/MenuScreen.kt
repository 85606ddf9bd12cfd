package menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import app.theme.PassengerAppTheme
import toolbar.ToolbarState

/**
 * The side menu: its header (the passenger's name once the profile is read; a tap runs the
 * header's action) and its entries (a disabled one is dimmed and takes no taps).
 */
@Composable
fun MenuScreen(viewModel: MenuViewModel) {
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    val items by viewModel.menuItemsData.observeAsState(emptyList())
    // Observed so that the menu's switch reaches its entries while the menu shows.
    viewModel.mediator.observeAsState()
    PassengerAppTheme {
        Column(Modifier.fillMaxWidth()) {
            val header = toolbar.navigationIcon
            Row(
                Modifier.fillMaxWidth().clickable { header?.onClick?.invoke() }.padding(Dimens.dimen12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                header?.let { Icon(painterResource(it.iconRes), toolbar.accessibilityDescription) }
                toolbar.title?.let { Text(it, Modifier.padding(horizontal = Dimens.dimen12), style = MaterialTheme.typography.h6) }
            }
            items.forEach { item ->
                Row(
                    Modifier.fillMaxWidth().then(if (item.disabled) Modifier.alpha(ContentAlpha.disabled) else Modifier.clickable(onClick = item.onClick))
                        .padding(Dimens.dimen12),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    item.cellIcon?.let { Image(painterResource(it.iconRes), null) }
                    Text(item.title, Modifier.padding(horizontal = Dimens.dimen12))
                }
            }
        }
    }
}

/** The booking host's menu button, as the menu's view model gives it; a tap opens the menu. */
@Composable
fun MenuButton(viewModel: MenuViewModel) {
    val state by viewModel.accessibilityState.observeAsState()
    state?.let { button ->
        TextButton(onClick = button.onClick) {
            Icon(painterResource(button.title.iconRes), null)
            Text(button.title.title, Modifier.padding(start = Dimens.dimen12))
        }
    }
}
