/*
 * Lays out a screen as a column: an optional top bar built from a ToolbarState, then either a
 * centred spinner or the content. Nothing is drawn beside the content while loading, and the bar
 * stays in place across both states.
 */
package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import model.ToolbarState

/**
 * A screen: the toolbar of [toolbarModel] on top when [includeToolbar] (title, navigation icon,
 * end action), then [content], scrolled when [isScrollable]; a spinner stands in for it while
 * [isLoading].
 */
@Composable
fun ScreenScaffold(
    isScrollable: Boolean,
    includeToolbar: Boolean,
    isLoading: Boolean,
    toolbarModel: ToolbarState,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        if (includeToolbar) {
            // A navigation icon whose iconRes is 0 gives no button at all. An icon with a null
            // onClick still draws, but its tap does nothing. With no rightAction, the actions slot
            // is empty.
            TopAppBar(
                title = { Text(toolbarModel.title.orEmpty()) },
                navigationIcon = toolbarModel.navigationIcon?.takeIf { it.iconRes != 0 }?.let { icon ->
                    { IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.iconRes), icon.contentDescription) } }
                },
                actions = {
                    toolbarModel.rightAction?.let { action ->
                        TextButton(onClick = action.click, enabled = action.enabled) { Text(action.title) }
                    }
                },
            )
        }
        // While loading, the content leaves composition entirely. Because rememberScrollState sits
        // in the other branch, the scroll position starts again at the top each time loading ends.
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            // Only the column scrolls, not the toolbar, which stays fixed above it.
            Column(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) { content() }
        }
    }
}
