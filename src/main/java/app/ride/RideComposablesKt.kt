/*
 * Builds pieces of the ride screen in Compose: a minutes count with its unit, an icon loaded from
 * a URL or a bundled resource, a status card, and a circular column in the primary color that
 * centers its content. LiveDataContent observes a LiveData and passes each StatusModel to
 * StatusCard. StatusCard draws the model's icon through IconImage, either directly or through
 * ModelIconContent. MinutesLabel emits its two texts without a container of its own, so it is
 * meant to sit inside a column such as ContentColumn, which stacks the number above the unit.
 */
package app.ride

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.model.IconModel
import app.model.ResourceIconModel
import app.model.StatusModel
import app.model.UrlIconModel
import app.theme.AppTheme
import app.theme.Dimens
import coil.compose.AsyncImage
import com.lehweride2.passengerapp.R

/**
 * Emits the number and then the upper-cased minute label as two sibling Texts, so the caller's
 * layout decides where they are placed.
 */
@Composable
fun MinutesLabel(minutes: Int) {
    val minutesText = minutes.toString()
    Text(
        text = minutesText,
        style = AppTheme.typography.headings.Heading2,
        color = MaterialTheme.colors.onPrimary,
    )

    val minuteText = stringResource(R.string.generic_min).uppercase()
    Text(
        text = minuteText,
        style = AppTheme.typography.texts.SecondaryText,
        color = MaterialTheme.colors.onPrimary,
    )
}

@Composable
fun IconImage(modifier: Modifier = Modifier, icon: IconModel, tint: Color? = null) {
    // URL icons load asynchronously through Coil, and a failed load only logs a warning, so
    // nothing is drawn. Any IconModel that is neither a URL icon nor a resource icon draws
    // nothing.
    when (icon) {
        is UrlIconModel -> AsyncImage(
            model = icon.url,
            contentDescription = icon.contentDescription,
            modifier = modifier,
            onError = { Log.w("IconImage", "Could not load icon ${icon.url}", it.result.throwable) },
        )
        // The tint is only applied to icons bundled as resources.
        is ResourceIconModel -> Image(
            painter = painterResource(icon.resId),
            contentDescription = icon.contentDescription,
            modifier = modifier,
            colorFilter = tint?.let { ColorFilter.tint(it) },
        )
        else -> {}
    }
}

@Composable
fun LiveDataContent(liveData: LiveData<StatusModel>) {
    // observeAsState starts at null until the LiveData holds a value, so no card appears before
    // then. Each later value recomposes the card.
    liveData.observeAsState().value?.let { model ->
        StatusCard(model)
    }
}

@Composable
fun StatusCard(
    model: StatusModel,
) {
    WhiteRoundedCardNoShadow(
        modifier = Modifier.padding(Dimens.smallPadding),
        backgroundColor = AppTheme.colors.background,
        cornerSize = model.cornerSize,
    ) {
        // Both branches use model.onClick. The non-icon-only branch is a flat circular button at
        // the icon size with zero padding, so the icon fills it completely.
        if (model.iconOnly) {
            IconButton(onClick = model.onClick, content = ModelIconContent(model))
        } else {
            Button(
                onClick = model.onClick,
                shape = CircleShape,
                contentPadding = PaddingValues(0.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                modifier = Modifier.size(Dimens.iconSize),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
            ) {
                IconImage(Modifier.size(Dimens.iconSize), model.icon)
            }
        }
    }
}

@Composable
fun ContentColumn(modifier: Modifier = Modifier, size: Dp = Dimens.circleSize, content: @Composable () -> Unit) {
    // The caller's modifier comes first, then the circular primary background and the fixed size,
    // so the circle always takes the given size.
    Column(
        modifier = modifier.background(MaterialTheme.colors.primary, CircleShape).size(size),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = { content() },
    )
}
