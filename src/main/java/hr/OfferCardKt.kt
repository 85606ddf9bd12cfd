/*
 * Composables that draw an offer as a Cell. The Cell gets an optional image slot, a body of title
 * and subtitle text, and an optional trailing slot. OfferCard builds these from an OfferModel, and
 * the three variants call it with theme-derived colors and their own trailing content. Each
 * variant reads LocalContext once and uses it to set the card's content description from
 * model.describe. A click handler is attached only when the model carries an onClick callback, and
 * the callback receives the model's link.
 */
package hr

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.CellModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lehweride2.passengerapp.R
import gr.OfferModel
import app.ride.Cell
import app.ride.CellText
import app.ride.CheckIcon
import app.ride.SimpleCellColors
import app.theme.Dimens
import app.theme.LocalColors
import app.theme.defaultSimpleCellColors

/**
 * Renders a [OfferModel] as a [Cell].
 *
 * @param modifier A [Modifier] to be applied to the card.
 * @param model The [OfferModel] to be rendered.
 * @param colors A [SimpleCellColors] to be used as the card's colors.
 * @param content A composable lambda shown at the end of the card.
 */
@Composable
fun OfferCard(
    modifier: Modifier = Modifier,
    model: OfferModel,
    colors: SimpleCellColors = defaultSimpleCellColors(),
    content: (
        @Composable (Modifier) -> Unit
        )? = null,
) {
    // The image slot exists only when the model has a placeholder resource; without one, Cell
    // receives null for the image slot. model.image is read here, outside the composable lambda,
    // and captured by it.
    val imageRenderer: (@Composable (Modifier) -> Unit)? =
        model.placeholderRes?.let { placeholderRes ->
            val image = model.image

            // The decode size is the image dimension converted to pixels at the current density.
            // For example, 48.dp at density 2.0 gives 96 px, which matches the drawn size set
            // below.
            @Composable { imageModifier: Modifier ->
                val request =
                    ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .size(with(LocalDensity.current) { Dimens.imageSize.toPx().toInt() })
                        .crossfade(100)
                        .placeholder(placeholderRes)
                        .build()
                // The image has no content description, so the card's own semantics carry the
                // spoken text.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier =
                        imageModifier
                            .size(Dimens.imageSize)
                            .padding(start = 4.dp),
                    alignment = Alignment.Center,
                )
            }
        }

    // onClick is null when model.onClick is null; otherwise a ClickHandler forwards model.link to
    // the callback.
    Cell(
        modifier,
        imageRenderer,
        { bodyModifier: Modifier ->
            CellText(
                Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(bodyModifier),
                CellModel(
                    title = model.title,
                    subtitle =
                        when {
                            // The subtitle is chosen by which fields are non-empty. Both non-empty
                            // are formatted together with brand first. Brand "A" with an empty
                            // vehicle type yields "A". Both empty yield a null subtitle.
                            model.vehicleType.isNotEmpty() && model.brand.isNotEmpty() -> stringResource(R.string.offer_list_vehicle_type_format, model.brand, model.vehicleType)
                            model.vehicleType.isNotEmpty() -> model.vehicleType
                            model.brand.isNotEmpty() -> model.brand
                            else -> null
                        },
                ),
                colors,
            )
        },
        content,
        onClick = model.onClick?.let { ClickHandler(it, model) },
    )
}

@Composable
fun OfferCardWithDefaultColors(
    modifier: Modifier = Modifier,
    model: OfferModel,
) {
    val context = LocalContext.current
    OfferCard(
        modifier =
            modifier.semantics {
                // A null description falls back to an empty string.
                contentDescription = model.describe(context) ?: ""
            },
        model = model,
        colors =
            SimpleCellColors(
                primaryBackgroundColor = LocalColors.current.primaryVariant,
                secondaryBackgroundColor = LocalColors.current.secondaryVariant,
            ),
        content = {
            CheckIcon(it, model)
        },
    )
}

/**
 * Shows the model's detail title and subtitle right-aligned in the trailing slot.
 */
@Composable
fun OfferCardWithTitle(
    modifier: Modifier = Modifier,
    model: OfferModel,
    colors: SimpleCellColors? = null,
) {
    // Callers may pass null to use the theme's primary and secondary variants. The same resolved
    // colors go to both the card and the trailing text so they match.
    val resolvedColors =
        colors
            ?: SimpleCellColors(
                primaryBackgroundColor = LocalColors.current.primaryVariant,
                secondaryBackgroundColor = LocalColors.current.secondaryVariant,
            )
    val context = LocalContext.current
    OfferCard(
        modifier =
            modifier.semantics(
                mergeDescendants = true,
            ) {
                // mergeDescendants is set only in this variant, so the card and its trailing text
                // form one accessibility node.
                contentDescription = model.describe(context) ?: ""
            },
        model = model,
        colors = resolvedColors,
        content = {
            CellText(
                it,
                CellModel(
                    title = model.detailTitle,
                    subtitle = model.detailSubtitle,
                ),
                resolvedColors,
                horizontalAlignment = Alignment.End,
                textAlign = TextAlign.End,
            )
        },
    )
}

/**
 * A non-null but empty trailing slot is passed here, unlike OfferCard's null default.
 */
@Composable
fun OfferCardPlain(
    modifier: Modifier = Modifier,
    model: OfferModel,
) {
    val context = LocalContext.current
    OfferCard(
        modifier =
            modifier.semantics {
                contentDescription = model.describe(context) ?: ""
            },
        model = model,
        colors =
            SimpleCellColors(
                primaryBackgroundColor = LocalColors.current.primaryVariant,
                secondaryBackgroundColor = LocalColors.current.secondaryVariant,
            ),
        content = { },
    )
}
