/*
 * Renders a rounded tracking card and several fillings for it. TrackingCardWithIcon is the shell:
 * it draws the card background, puts caller content above an optional image, and anchors an
 * optional trailing row to the card through ConstrainEdgesTo. TitleWithAnnotatedText builds a bold
 * span from a FareSummary and hands it to TitleWithSubtitle, which, like ElnoViaCardPager, fills
 * the shell with TitleSubtitleContent. LoadingSpinner draws a rotating icon inside the circular
 * TrackingCardContainer.
 */
package app.elnovia

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.component.AppIcon
import app.component.AppImage
import app.fare.FareSummary
import app.image.DrawableImage
import app.image.ImageRef
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lehweride2.passengerapp.R

/**
 * Card shell built on a ConstraintLayout; when iconResId is null the column holds only the caller
 * content plus the top and bottomDp padding.
 */
@Composable
fun TrackingCardWithIcon(
    iconResId: ImageRef? = null,
    bottomDp: Dp = Dimens.dimen24Alt10,
    trailing: (@Composable () -> Unit)? = null,
    onComposed: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    ConstraintLayout {
        // cardRef is both the card's own reference and the anchor for the trailing row;
        // trailingRef is used only when trailing is non-null.
        val (trailingRef, cardRef) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colors.m(), PassengerAppTheme.shapes.large)
                .padding(top = Dimens.cardTopPadding, bottom = bottomDp)
                .constrainAs(cardRef, ConstraintsNoop)
        ) {
            content?.invoke()
            // The spacer and image are added together, so the image always sits imageTopSpacing
            // below the content.
            if (iconResId != null) {
                Spacer(modifier = Modifier.height(Dimens.imageTopSpacing))
                AppImage(Modifier.padding(horizontal = Dimens.dimen24Alt10), iconResId)
            }
        }

        // The row is laid out only when trailing is given; its constraint object is remembered per
        // cardRef, so recompositions reuse the same ConstrainEdgesTo while that reference stays
        // the same.
        if (trailing != null) {
            // Anchored to the card's edge rather than placed inside it
            Row(
                modifier = Modifier.constrainAs(trailingRef, remember(cardRef) { ConstrainEdgesTo(cardRef) })
            ) {
                // The 24dp spacer comes before the trailing content, so that content starts inset
                // from its anchor point.
                Spacer(modifier = Modifier.width(Dimens.dimen24))
                trailing()
            }
        }
    }
    // Runs on every composition of this function, after the layout is declared, not only the first
    // time; a caller that needs a one-off action must guard it itself.
    onComposed?.invoke()
}

@Composable
fun TitleWithSubtitle(
    titleText: String,
    subtitleText: AnnotatedString,
    iconResId: ImageRef? = null,
    bottomDp: Dp = Dimens.dimen24Alt10,
    bottomContent: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onComposed: (() -> Unit)? = null
) {
    TrackingCardWithIcon(
        iconResId = iconResId,
        bottomDp = bottomDp,
        trailing = trailing,
        onComposed = onComposed
    ) {
        TitleSubtitleContent(titleText, subtitleText, bottomContent)
    }
}

@Composable
fun TitleWithAnnotatedText(
    titleText: String,
    fare: FareSummary = FareSummary(),
    bottomDp: Dp = Dimens.dimen24Alt10,
    iconResId: ImageRef? = null,
    onComposed: (() -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // Everything from the highlighted part to the end of the text is shown bold
    val startPos = fare.text.indexOf(fare.highlightedText)
    // Example: text "Fare 12.50 total" with highlightedText "12.50" gives startPos 5 and end 16,
    // so "12.50 total" is bold.
    val annotated = AnnotatedString(
        fare.text,
        spanStyles = listOf(
            AnnotatedString.Range(
                SpanStyle(
                    fontWeight = FontWeight.K1
                ),
                start = startPos,
                end = fare.text.length
            )
        )
    )
    // Arguments are passed by position in TitleWithSubtitle's parameter order, which differs from
    // this function's own order; reordering either signature changes which value lands where.
    TitleWithSubtitle(
        titleText,
        annotated,
        iconResId,
        bottomDp,
        bottomContent,
        trailing,
        onComposed
    )
}

/**
 * A fixed 64dp circle; content receives a modifier that aligns it inside the box and must apply it
 * for that alignment to take effect.
 */
@Composable
fun TrackingCardContainer(
    content: @Composable (Modifier) -> Unit
) {
    Box(
        modifier = Modifier
            .width(Dimens.dimen64)
            .height(Dimens.dimen64)
            .clip(CircleShape)
            .background(MaterialTheme.colors.i())
    ) {
        content(Modifier.align(Alignment.e))
    }
}

@Composable
fun LoadingSpinner() {
    val state = rememberInfiniteTransition()
    // Rotation runs from 0 to 360 degrees over 3000 ms with linear easing and then restarts, so it
    // turns at a steady 120 degrees per second.
    val rotation by state.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3000, easing = LinearEasing)
        )
    )
    // The rotation is applied through graphicsLayer on top of the container's alignment modifier,
    // so the icon spins in place.
    TrackingCardContainer { modifier ->
        AppIcon(
            modifier.then(Modifier.graphicsLayer { rotationZ = rotation }),
            DrawableImage(R.drawable.ic_settings, Dimens.dimen18),
            MaterialTheme.colors.f()
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ElnoViaCardPager(
    titleTexts: List<String>,
    subtitleTexts: List<AnnotatedString>,
    initialPage: Int,
    iconResId: ImageRef? = null,
    bottomDp: Dp = Dimens.dimen24Alt10,
    bottomContent: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onComposed: (() -> Unit)? = null
) {
    // The pager state starts at page 0; the effect below moves it to initialPage.
    val pagerState = rememberPagerState()

    // Keyed on initialPage, so the pager scrolls to initialPage on first composition and when it
    // changes, not on every recomposition.
    LaunchedEffect(initialPage) {
        pagerState.scrollToPage(initialPage)
    }

    TrackingCardWithIcon(
        iconResId = iconResId,
        bottomDp = bottomDp,
        trailing = trailing,
        onComposed = onComposed
    ) {
        // Page count comes from titleTexts, and subtitleTexts is indexed with the same page, so
        // subtitleTexts needs at least as many entries as titleTexts. Each page repeats the same
        // bottomContent.
        HorizontalPager(
            count = titleTexts.size,
            state = pagerState
        ) { page ->
            TitleSubtitleContent(
                titleText = titleTexts[page],
                subtitleText = subtitleTexts[page],
                bottomContent = bottomContent
            )
        }
    }
}

/**
 * Title, subtitle and optional bottom content stacked in one column; both texts share the same
 * 24dp start and 36dp end padding, and the title is composed even when empty.
 */
@Composable
fun TitleSubtitleContent(
    titleText: String,
    subtitleText: AnnotatedString,
    bottomContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = titleText,
            modifier = Modifier
                .padding(start = Dimens.dimen24, end = Dimens.dimen36),
            color = MaterialTheme.colors.i(),
            style = PassengerAppTheme.typography.heading.cardTitle
        )

        // The gap appears only when both texts are non-empty; for example, an empty title leaves
        // the subtitle directly at the top with no stray space.
        if (titleText.isNotEmpty() && subtitleText.isNotEmpty()) {
            Spacer(modifier = Modifier.height(Dimens.dimen16Alt1))
        }

        Text(
            text = subtitleText,
            modifier = Modifier
                .padding(start = Dimens.dimen24, end = Dimens.dimen36),
            color = PassengerAppTheme.colors.subtitle,
            overflow = TextOverflow.Ellipsis,
            style = PassengerAppTheme.typography.body.cardSubtitle
        )

        // Bottom content sits right below the subtitle, with no spacing or padding added by this
        // column.
        bottomContent?.invoke()
    }
}
