package app.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ride.GenericError
import model.ToolbarState
import screen.ScreenScaffold

/**
 * A screen under the toolbar of [toolbar], on [backgroundColor]: a spinner while [isLoading], the
 * generic error when [isError], else [content] once [isContent].
 */
@Composable
fun ToolbarScreen(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarState,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(backgroundColor)) {
        ScreenScaffold(isScrollable = false, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbar) {
            when {
                isError -> GenericError(Modifier.fillMaxWidth())
                isContent -> content()
            }
        }
    }
}
