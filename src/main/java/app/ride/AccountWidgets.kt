package app.ride

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import cell.CellModel
import com.lehweride2.passengerapp.R
import components.ButtonState
import l0.g_2
import model.CellItem
import model.EmailFormState

/*
 * The cells, the field and the button forms that the about, e-mail, names and terms screens draw.
 */

/** [content], which a tap anywhere on runs [onClick]. */
@Composable
fun ClickableCard(modifier: Modifier = Modifier, content: @Composable () -> Unit, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier)) { content() }
}

/** The cell of [model] in the content colour. */
@Composable
fun CellItem(model: CellModel) = CellItem(model, LocalContentColor.current)

/** [item]'s cell on [backgroundColor], its lines up to [maxLines], a chevron at its end if [showChevron]. */
@Composable
fun CellView(
    modifier: Modifier = Modifier,
    item: CellItem,
    maxLines: Int = 1,
    backgroundColor: Color = MaterialTheme.colors.surface,
    showChevron: Boolean = true,
) {
    Row(modifier.background(backgroundColor), verticalAlignment = Alignment.CenterVertically) {
        CellItem(item.detail, LocalContentColor.current, Modifier.weight(1f), maxLines)
        if (showChevron) Image(painterResource(R.drawable.ic_chevron_right_small), null)
    }
}

/**
 * The form field of [formState] (FormInputTextField) that takes the focus when it shows if
 * [autoFocus].
 */
@Composable
fun FormInputField(
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    formState: EmailFormState,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    FormInputTextField(modifier, formState = formState, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, focusRequester = focusRequester)
    if (autoFocus) LaunchedEffect(focusRequester) { runCatching { focusRequester.requestFocus() } }
}

/** The buttons in compiled form. */
object Buttons {
    /**
     * The filled button of [buttonState] (PrimaryButton); bit i of [defaults] gives parameter i its
     * default: [textStyle] and [fillWidth] are the theme's and true by default, and the filled
     * button keeps its own.
     */
    fun primaryButton(
        modifier: Modifier?,
        buttonState: ButtonState,
        textStyle: TextStyle?,
        colors: ButtonColors?,
        fillWidth: Boolean,
        composer: g_2,
        changed: Int,
        defaults: Int,
    ) = composer.call { PrimaryButton(if (defaults and 1 == 0 && modifier != null) modifier else Modifier, buttonState) }
}
