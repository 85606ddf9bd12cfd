package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.check.CheckItem
import app.dependency.CardModel
import app.dialog.DialogViewModel
import app.location.LocationType
import app.model.AddressKind
import app.model.FieldModel
import app.model.IconModel
import app.model.PaymentMethod2
import app.notice.NoticeState
import app.theme.Dimens
import app.theme.PassengerAppTypography
import components.ButtonState
import l0.g_2

/*
 * The widgets of app.ride under their other forms: the compiled form of the plain composables that
 * compiled-form callers name, and the plain form of the compiled ones that screens call as plain
 * composables. Each hands on to the one implementation.
 */

/** The route and payment rows of RideItemRenderer.kt in compiled form; bit 0 of `defaults` defaults the modifier. */
object RideItemRenderer {
    fun renderRouteItem(modifier: Modifier?, model: NoticeState, composer: g_2, changed: Int, defaults: Int) =
        composer.call { RenderRouteItem(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, model) }

    fun renderItem(modifier: Modifier?, model: PaymentMethod2, index: Int, composer: g_2, changed: Int, defaults: Int) =
        composer.call { app.ride.renderItem(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, model, index) }
}

/** [RenderStatusDot] in compiled form, for a place given as the end of the trip it is. */
fun renderStatusDot(type: LocationType, composer: g_2, changed: Int) = composer.call {
    RenderStatusDot(if (type == LocationType.PICKUP) AddressKind.PRIMARY else AddressKind.SECONDARY)
}

/**
 * [RenderOptionalCard] in compiled form; restarts through [RideItemRecomposer]. Bits 1 and 2 of
 * [defaults] give the modifier and [visible] their defaults.
 */
fun renderOptionalCard(state: CardModel, modifier: Modifier, visible: Boolean, composer: g_2, changed: Int, defaults: Int) {
    val restart = composer.n(-1510741378)
    restart.call {
        RenderOptionalCard(state, if (defaults and 2 != 0) Modifier else modifier, if (defaults and 4 != 0) false else visible)
    }
    restart.x()?.a(RideItemRecomposer(state, modifier, visible, changed, defaults))
}

/** [ProgressIndicator] in compiled form, for callers in the l0.g_2 form. */
fun ProgressIndicator(modifier: Modifier?, composer: g_2, changed: Int, defaults: Int) =
    ProgressIndicator(modifier, composer.real, changed, defaults)

/**
 * [PrimaryButton] in compiled form: the filled button of [buttonState]. The caller leaves the other
 * parameters (colours, text style, shape, width) at their defaults (bits 2-7 of `defaults`); the
 * button takes them from the theme.
 */
fun PrimaryAppButton(
    modifier: Modifier?, buttonState: ButtonState, backgroundColor: Long, contentColor: Long, disabledColor: Long,
    textStyle: TextStyle?, shape: Shape?, wrapWidth: Boolean, composer: g_2, changed: Int, defaults: Int,
) = composer.call { PrimaryButton(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, buttonState) }

/** [CheckIcon] as a plain composable. */
@Composable
fun CheckIcon(modifier: Modifier = Modifier, item: CheckItem) = CheckIcon(modifier, item, g_2(currentComposer), 0, 0)

/** [DialogScreen] as a plain composable: the dialog that [viewModel] describes. */
@Composable
fun DialogScreen(viewModel: DialogViewModel) = DialogScreen(viewModel, g_2(currentComposer), 0)

/** A swatch of [color], in compiled form over the runtime's Composer; restarts through [ColorRecomposer]. */
fun ColorField(color: Color, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-2030476537)
    g_2(restart).call {
        Box(Modifier.fillMaxWidth().height(Dimens.dimen48).background(color, RoundedCornerShape(Dimens.cornerRadius)))
    }
    restart.endRestartGroup()?.updateScope(ColorRecomposer(color, changed))
}

/**
 * The field of [model] in compiled form over the runtime's Composer: its label in [labelStyle] over
 * its text in [textStyle], both in [color]; typing reports the text with the field's key while
 * [enabled] and the field allow it. Restarts through [ModelRecomposer].
 */
fun ModelField(
    model: FieldModel, color: Color, textStyle: TextStyle, labelStyle: TextStyle, enabled: Boolean,
    composer: Composer, changed: Int,
) {
    val restart = composer.startRestartGroup(1346052786)
    g_2(restart).call { ModelFieldContent(model, color, textStyle, labelStyle, enabled) }
    restart.endRestartGroup()?.updateScope(ModelRecomposer(model, color, textStyle, labelStyle, enabled, changed))
}

@Composable
private fun ModelFieldContent(model: FieldModel, color: Color, textStyle: TextStyle, labelStyle: TextStyle, enabled: Boolean) =
    Column {
        model.label?.let { Text(it, style = labelStyle, color = color) }
        BasicTextField(
            value = model.text,
            onValueChange = { model.onTextChanged(it, model.id) },
            enabled = enabled && model.isEnabled,
            textStyle = textStyle.merge(TextStyle(color = color)),
            singleLine = true,
        )
    }

/** The detail lists' title style (the typography's sub-heading), under its minified getter name. */
internal val PassengerAppTypography.j: TextStyle get() = subHead

/** [IconImage] with no modifier of its own, as the map pins call it. */
@Composable
fun IconImage(icon: IconModel) = IconImage(Modifier, icon)
