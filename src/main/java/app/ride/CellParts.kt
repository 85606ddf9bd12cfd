package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.IndicatorModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.simpleCellColors
import cell.CellIcon
import cell.CellModel
import l0.g_2
import yq.ListItem

/*
 * The cells of the lists and summaries (their text, icons and rows), the row of a status list, the
 * plain card and the icon with its indicator, as the screens and the compiled-form widgets call them.
 */

/** A cell's title over its subtitle (when it has one), in [colors]; each keeps to [maxLines]. */
@Composable
fun CellText(
    modifier: Modifier = Modifier,
    text: CellModel,
    colors: SimpleCellColors = simpleCellColors(),
    maxLines: Int = 1,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign? = null,
) {
    Column(modifier.padding(vertical = Dimens.dimen12), horizontalAlignment = horizontalAlignment) {
        Text(
            text = text.title,
            style = PassengerAppTheme.texts.lineMain,
            color = Color(colors.titleColor.toULong()),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            textAlign = textAlign,
        )
        text.subtitle?.let {
            Text(
                text = it,
                style = PassengerAppTheme.texts.value,
                color = Color(colors.subtitleColor.toULong()),
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                textAlign = textAlign,
            )
        }
    }
}

/** A cell's icon in [color] ([SimpleCellIcon]). */
@Composable
fun CellImage(modifier: Modifier, icon: CellIcon, color: Color) = SimpleCellIcon(modifier, icon, color)

/**
 * A cell of [model]: its leading icon in [color], its title and subtitle in [colors] kept to
 * [maxLines], its trailing icon; a tap runs its action.
 */
@Composable
fun CellItem(
    model: CellModel,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    colors: SimpleCellColors = simpleCellColors(),
) = SimpleCell(
    modifier = modifier,
    leadingIcon = model.leadingIcon?.let { icon -> @Composable { iconModifier: Modifier -> CellImage(iconModifier, icon, color) } },
    content = { textModifier ->
        CellText(Modifier.padding(horizontal = Dimens.paddingHorizontal).then(textModifier), model, colors, maxLines)
    },
    trailingIcon = model.trailingIcon?.let { icon ->
        @Composable { iconModifier: Modifier -> CellImage(iconModifier, icon, colors.trailingIconColor) }
    },
    onClick = model.onClick,
)

/**
 * [CellItem] of a list row in compiled form: the row's cell kept to [maxLines], on [backgroundColor]
 * (a raw Long), in [colors], a tap running [onClick]. Bits 0 and 2-5 of [defaults] give the modifier,
 * the line count, the background, the colours and the action their defaults (none, one line, none,
 * the theme's with the accent for the leading icon, the cell's own action).
 */
fun ListCell(
    modifier: Modifier?, item: model.CellItem, maxLines: Int, backgroundColor: Long, colors: SimpleCellColors?,
    onClick: (() -> Unit)?, composer: g_2, changed: Int, defaults: Int,
) = composer.call {
    val cellColors = if (defaults and 16 != 0 || colors == null) null else colors
    val action = if (defaults and 32 != 0) null else onClick
    CellItem(
        if (action == null) item.model else item.model.copy(onClick = action),
        cellColors?.leadingIconColor ?: PassengerAppTheme.colors.cellAccent,
        (if (defaults and 1 != 0 || modifier == null) Modifier else modifier)
            .then(if (defaults and 8 != 0) Modifier else Modifier.background(Color(backgroundColor.toULong()))),
        if (defaults and 4 != 0) 1 else maxLines,
        cellColors ?: simpleCellColors(),
    )
}

/** A flat card in [backgroundColor], its corners rounded by [cornerSize] (the theme's when none). */
@Composable
fun WhiteRoundedCardNoShadow(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    cornerSize: Dp? = null,
    content: @Composable () -> Unit,
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(cornerSize ?: Dimens.cornerRadius),
    backgroundColor = backgroundColor,
    elevation = 0.dp,
    content = content,
)

/**
 * [ModelWithIcon] in compiled form: the [icon] content (a compiled-form lambda) in [iconModifier] with
 * the indicator of [model] over it in [color] (a raw Long). Bits 0 and 1 of [defaults] give the
 * modifiers their default.
 */
fun IconContainer(
    modifier: Modifier?, iconModifier: Modifier?, color: Long, model: IndicatorModel, icon: Any,
    composer: g_2, changed: Int, defaults: Int,
) = composer.call {
    @Suppress("UNCHECKED_CAST")
    val content = icon as (g_2, Int) -> Unit
    ModelWithIcon(
        if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 2 != 0 || iconModifier == null) Modifier else iconModifier,
        Color(color.toULong()),
        model,
    ) { content(g_2(currentComposer), 0) }
}

/** The row of a status list ([LiveDataListScreen.ItemCard]), as the list's item content calls it. */
fun ItemCard(item: ListItem, composer: g_2, changed: Int) = LiveDataListScreen.ItemCard(item, composer, changed)

/** The lazy list content of a status list's rows ([ItemsContent]). */
typealias ItemListContent = ItemsContent

/** A tap on a status list's row: runs the row's action. */
class ItemClickAction(private val item: ListItem) : () -> Unit {
    override fun invoke() = item.onClick()
}
