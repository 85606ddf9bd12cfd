package app.ui.toolbar

import androidx.compose.runtime.Composable
import model.ToolbarState

/**
 * A screen under its toolbar ([toolbarState]: its back icon, title, subtitle and right action), as
 * the shared toolbar scaffold draws it; [content] below.
 */
@Composable
fun ToolbarLayout(
    showBackButton: Boolean,
    isScrollable: Boolean,
    isLoading: Boolean,
    toolbarState: ToolbarState,
    content: @Composable () -> Unit,
) = app.addresses.ToolbarScaffold(toolbar = toolbarState, topContent = {}, bottomContent = content)
