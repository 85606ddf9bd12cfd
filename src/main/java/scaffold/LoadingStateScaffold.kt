package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ride.SimpleCellIcon
import app.theme.LocalColors
import components.GenericError
import components.LoadingIndicator
import model.ToolbarState

/**
 * A screen under its toolbar (the navigation icon, a button when it has an action, and the title):
 * the error when [isError], else the [content], with the loading indicator over it while
 * [isLoading] and nothing is shown yet ([isContent] false).
 */
@Composable
fun LoadingStateScaffold(
    modifier: Modifier,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarState: ToolbarState,
    content: @Composable () -> Unit,
) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            toolbarState.navigationIcon?.let { SimpleCellIcon(Modifier, it, LocalColors.current.textPrimary) }
            Text(toolbarState.title.orEmpty(), fontWeight = FontWeight.Bold, color = LocalColors.current.textPrimary)
            toolbarState.rightAction?.let { action -> TextButton(onClick = action.click, enabled = action.enabled) { Text(action.title) } }
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (isError) {
                GenericError(Modifier)
            } else {
                content()
                if (isLoading && !isContent) LoadingIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
