/*
 * Builds a screen layout of a spacer and ride header above a scrolling ConstraintLayout that
 * stacks a padded top column over a bottom panel. ToolbarScaffold hands both content slots to
 * TopAppBarContent. TopAppBarContent pins ContentBox to the parent's bottom and anchors
 * ContentColumn's bottom to that panel's top edge. The expanded flag only changes the top column's
 * constraints.
 */
package app.addresses

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.ride.rideHeader
import app.theme.Dimens
import app.theme.PassengerAppTheme

import com.lehweride2.passengerapp.R

import yq.ToolbarState

/**
 * Draws a curve image and then a box, both in onSecondary, so the curve forms the rounded top edge
 * of one solid panel.
 */
@Composable
fun ContentBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_background_curve),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .offset(y = 1.dp),
            colorFilter = ColorFilter.tint(color = PassengerAppTheme.colors.onSecondary),
        )
        Box(
            modifier = Modifier
                .background(color = PassengerAppTheme.colors.onSecondary)
                .padding(
                    top = Dimens.dimen16Alt3,
                )
                .fillMaxWidth(),
        ) {
            // The content sits below the box's top padding and spans the full panel width.
            content()
        }
    }
}

@Composable
fun TopAppBarContent(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    expanded: Boolean = false,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        // topRef is constrained relative to bottomRef, so the bottom panel sets where the top
        // column ends.
        val (topRef, bottomRef) = createRefs()

        // When expanded, the top content is also pinned to the parent's top and end.
        val topContentModifier = if (expanded) {
            Modifier.constrainAs(
                ref = topRef,
            ) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        } else {
            // With no top or end link, the top column keeps its own width, stays at the start edge
            // and sits directly on top of the bottom panel.
            Modifier.constrainAs(ref = topRef) {
                bottom.linkTo(bottomRef.top)
                start.linkTo(parent.start)
            }
        }
        ContentColumn(
            modifier = topContentModifier,
            content = topContent,
        )

        // The bottom panel spans the full width at the parent's bottom, so the whole stack is
        // anchored to the bottom.
        ContentBox(
            modifier = Modifier.constrainAs(
                ref = bottomRef,
            ) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            content = bottomContent,
        )
    }
}

@Composable
fun ToolbarScaffold(
    toolbar: ToolbarState,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    expanded: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.padding_default)),
        )
        // The header sits between the spacer and the scrolling area, outside the scroll.
        rideHeader(toolbarState = toolbar)

        TopAppBarContent(
            topContent = topContent,
            bottomContent = bottomContent,
            expanded = expanded,
        )
    }
}

@Composable
fun ContentColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.then(Modifier.padding(horizontal = Dimens.dimen24Alt10)),
    ) {
        content()
    }
}
