package app.layout

import androidx.compose.runtime.Composable
import app.ride.GenericError
import screen.ScreenScaffold
import toolbar.ToolbarState

/**
 * A screen in its states: [toolbar] on top, then a spinner while [isLoading], the generic error
 * when [isError], else [content] (shown once [isContent], or while no state is set yet).
 */
@Composable
fun BaseScreenLayout(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarState,
    content: @Composable () -> Unit,
) = ScreenScaffold(isScrollable = true, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbar) {
    if (isError && !isContent) GenericError() else content()
}
