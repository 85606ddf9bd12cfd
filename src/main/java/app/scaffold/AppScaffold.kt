package app.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ride.GenericError
import model.ToolbarState
import screen.ScreenScaffold

/**
 * A screen with its toolbar: a spinner while [isLoading], the error text when [isError], and
 * [content] when [isContent].
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarState: ToolbarState,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        ScreenScaffold(isScrollable = false, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbarState) {
            when {
                isContent -> content()
                isError -> GenericError()
            }
        }
    }
}
