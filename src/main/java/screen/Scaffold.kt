package screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.lehweride2.passengerapp.R
import model.ToolbarState

/**
 * A screen that loads its content: the toolbar of [toolbarModel], then a spinner while
 * [isLoading], the generic error once [isError], or [content] once [isContent].
 */
@Composable
fun Scaffold(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarState,
    content: @Composable () -> Unit,
) {
    ScreenScaffold(isScrollable = true, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbarModel) {
        if (isError) {
            Text(stringResource(R.string.generic_error_title), Modifier.padding(Dimens.dimen24), color = MaterialTheme.colors.error)
        }
        if (isContent) content()
    }
}
