/*
 * Builds the client toolbar layout for callers holding lambdas of the form (g_2, Int). The body
 * runs through composer.call, and inside it the current composer is wrapped in g_2 again to invoke
 * title and content, each with changed 0.
 */
package app.addresses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import l0.g_2
import model.ToolbarState

/** The client's toolbar scaffold in compiled form. */
object ToolbarKt {
    /**
     * The toolbar of [toolbarState] (its navigation icon) with [title] beside it, then [content],
     * scrolled when [isScrollable].
     */
    fun ClientToolbarScaffold(
        toolbarState: ToolbarState,
        title: (g_2, Int) -> Unit,
        content: (g_2, Int) -> Unit,
        isScrollable: Boolean,
        composer: g_2,
        changed: Int,
        defaults: Int,
    ) = composer.call {
        // Fills the screen so the content column sits below the toolbar row.
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without a navigation icon the title starts the row.
                toolbarState.navigationIcon?.let { icon ->
                    IconButton(onClick = { icon.onClick?.invoke() }) { Icon(painterResource(icon.iconRes), icon.contentDescription) }
                }
                title(g_2(currentComposer), 0)
            }
            // The scroll state is remembered only on the scrollable path.
            Column(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
                // Content gets the current composer, passed with changed 0 like the title.
                content(g_2(currentComposer), 0)
            }
        }
    }
}
