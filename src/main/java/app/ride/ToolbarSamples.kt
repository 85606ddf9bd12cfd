/*
 * Builds sample toolbars from a fixed ToolbarState with a title, a subtitle, a left-arrow
 * navigation icon and a "test" action label, with no-op objects as callbacks. The Surface samples
 * reuse the earlier lambdas as their content, so they show the same toolbars on a surface.
 */
package app.ride

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.cell.CellIcon
import app.cell.CellLabel
import app.state.ToolbarState
import com.lehweride2.passengerapp.R

object ToolbarSamples {
    /**
     * Renders nothing.
     */
    val toolbarEmptyComposable = @Composable {}

    val toolbarTitleComposable = @Composable {
        rideHeader(
            ToolbarState(
                title = "title",
                subtitle = "subtitle",
                navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = EmptyClickAction),
                actionIcon = CellLabel("test", buttonEnabled = true, button = EmptyDismissAction)
            )
        )
    }

    val iconButtonComposable = @Composable {
        // Surface supplies the background and content color that the reused title sample draws on.
        Surface(
            content = ToolbarSamples.toolbarTitleComposable
        )
    }

    val toolbarIconComposable = @Composable {
        // Besides the state, rideItem also gets ToolbarItemAction as a second argument.
        rideItem(
            ToolbarState(
                title = "title",
                subtitle = "subtitle",
                navigationIcon = CellIcon(R.drawable.ic_arrow_left, onClick = EmptyTrailingAction),
                actionIcon = CellLabel("test", buttonEnabled = true, button = EmptyContent)
            ),
            ToolbarItemAction
        )
    }

    val iconButtonAltComposable = @Composable {
        Surface(
            content = ToolbarSamples.toolbarIconComposable
        )
    }
}
