package screen

import androidx.compose.runtime.Composable
import app.scaffold.AppScaffold
import model.ToolbarState

/** A screen in its states under [toolbarModel] (app.scaffold.AppScaffold, under this name). */
@Composable
fun StateScreen(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarState,
    content: @Composable () -> Unit,
) = AppScaffold(isLoading = isLoading, isContent = isContent, isError = isError, toolbarState = toolbarModel, content = content)
