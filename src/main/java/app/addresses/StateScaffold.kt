package app.addresses

import androidx.compose.runtime.Composable
import app.scaffold.AppScaffold
import model.ToolbarState

/** A screen in its states under [toolbar] (app.scaffold.AppScaffold, under the name this package's callers use). */
@Composable
fun ScreenScaffold(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarState,
    content: @Composable () -> Unit,
) = AppScaffold(isLoading = isLoading, isContent = isContent, isError = isError, toolbarState = toolbar, content = content)
