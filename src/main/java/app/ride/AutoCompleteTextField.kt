/*
 * Builds an autocomplete text input for Compose: AutoCompleteTextField stacks a styled field over
 * a non-focusable dropdown of the given suggestions, and BasicAutoCompleteTextField draws the
 * field with hint, border, colors and a trailing clear button or custom content. Text leaves only
 * through onValueChange, from typing or from tapping a suggestion, so the caller owns both the
 * value and the list. The dropdown's width comes from a size state written by the field's layout
 * callback.
 */
package app.ride

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties

import com.lehweride2.passengerapp.R

import kotlinx.coroutines.launch

import theme.AppTypography
import app.theme.Dimens
import theme.LocalAppColors

/**
 * The caller must update value and suggestions from onValueChange. Picking a suggestion only calls
 * onValueChange with that string and nothing here clears the list, so the menu stays open until
 * the caller passes an empty one.
 */
@Composable
fun AutoCompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    dropdownModifier: Modifier = Modifier,
    isError: Boolean = false,
    isDisabled: Boolean = false,
    enabled: Boolean = true,
    scope: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Stays Size.Zero until the first layout pass, so on the first frame the dropdown gets a width
    // of 0 dp.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    Column(modifier = modifier) {
        // dropdownModifier goes on the text field itself, not on the menu, and the size callback
        // is chained after it on that same field.
        BasicAutoCompleteTextField(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            // Tracks the field size so the dropdown can match its width.
            modifier = dropdownModifier.onGloballyPositioned { coordinates ->
                textFieldSize = coordinates.size.toSize()
            },
            onClear = onClear,
            singleLine = isError,
            isDisabled = isDisabled,
            enabled = enabled,
            scope2 = scope,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        // Shown whenever the list is non-empty, and dismiss requests are ignored through a no-op.
        // focusable = false keeps keyboard input in the text field. Height is capped at a third of
        // the hosting view's pixel height converted to dp, so a 1800 px view caps the menu at 600
        // px.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = NoOpAction,
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .sizeIn(maxHeight = with(LocalDensity.current) { (LocalView.current.height / 3f).toDp() })
                .border(1.dp, LocalAppColors.current.border, RectangleShape)
                .background(LocalAppColors.current.fieldBackground),
            properties = PopupProperties(focusable = false)
        ) {
            suggestions.forEachIndexed { index, suggestion ->
                DropdownMenuItem(onClick = { onValueChange(suggestion) }) {
                    // Shows the raw suggestion, the same string the click handler passes to
                    // onValueChange.
                    Text(text = suggestion)
                }
                // Adds a divider after every item except the last, so n suggestions get n - 1
                // dividers. With three suggestions, dividers follow indices 0 and 1 only.
                if (index < suggestions.size - 1) {
                    Divider(modifier = Modifier.fillMaxWidth(), color = LocalAppColors.current.border)
                }
            }
        }
    }
}

/**
 * isDisabled only swaps colors, while enabled is forwarded to BasicTextField and gates the clear
 * button. textSize is the background Color used when not disabled, and textDirection is the
 * VisualTransformation for displayed text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BasicAutoCompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    singleLine: Boolean = false,
    isDisabled: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    customContent: (@Composable () -> Unit)? = null,
    textSize: Color = LocalAppColors.current.fieldBackground,
    scope2: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    textDirection: VisualTransformation = VisualTransformation.None
) {
    val backgroundColor = if (!isDisabled) textSize else LocalAppColors.current.disabledFieldBackground
    val borderColor = if (!isDisabled) LocalAppColors.current.border else LocalAppColors.current.disabledBorder
    val cursorBrush = if (!isDisabled) {
        SolidColor(MaterialTheme.colors.primary)
    } else {
        SolidColor(LocalAppColors.current.disabledBorder)
    }
    val hintColor = if (!isDisabled) LocalAppColors.current.hint else LocalAppColors.current.disabledHint
    // When disabled, the icon takes the normal hint color rather than a disabled one.
    val iconColor = if (!isDisabled) LocalAppColors.current.icon else LocalAppColors.current.hint
    // Remembered so the same requester stays attached to the modifier across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Needed because bringIntoView is a suspend call. Work launched here is cancelled when the
    // field leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt on each recomposition. Only the small shape is used, for both the border and the
    // background, so their corners line up.
    val shapes = Shapes(
        small = RoundedCornerShape(Dimens.cornerSmall),
        medium = RoundedCornerShape(Dimens.cornerMedium),
        large = RoundedCornerShape(Dimens.cornerLarge)
    )
    // The border sits outside the padding applied in the decoration box. A focus request made
    // through scope2 lands on this field and triggers the scroll below.
    val fieldModifier = modifier
        .border(1.dp, borderColor, shapes.small)
        .focusRequester(scope2)
        .bringIntoViewRequester(bringIntoViewRequester)
        // Scrolls the field into view once it gains focus.
        .onFocusChanged {
            if (it.isFocused) {
                // Runs only on gaining focus; losing focus does nothing.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }
    // Text color stays the theme text color even when isDisabled, unlike the hint, border and
    // cursor.
    val textStyle = AppTypography.typography.body.copy(color = LocalAppColors.current.text)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = textDirection,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(backgroundColor, shapes.small)
                    .padding(
                        horizontal = Dimens.textFieldPaddingHorizontal,
                        vertical = Dimens.textFieldPaddingVertical
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text area all width left after the trailing slot,
                    // keeping the icon at the end.
                    Box(modifier = Modifier.weight(1f)) {
                        // The hint shows only while value is empty. It lies under the inner text
                        // field in the same Box, since innerTextField is drawn after it, and
                        // singleLine cuts it to one line.
                        if (value.isEmpty()) {
                            Text(
                                text = hint,
                                color = hintColor,
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE
                            )
                        }
                        innerTextField()
                    }
                    // readOnly only chooses the trailing slot here: customContent if given, else
                    // nothing, and never the clear button.
                    if (readOnly) {
                        customContent?.invoke()
                    } else if (onClear != null && value.isNotEmpty() && enabled) {
                        // The clear button needs a callback, text to clear and enabled.
                        // AutoCompleteTextField passes its own onClear through, so there the
                        // button shows only when that callback is set.
                        Box(
                            modifier = Modifier
                                .padding(start = Dimens.iconSpacing)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = Dimens.rippleRadius),
                                    role = Role.Button,
                                    onClick = onClear
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon has no content description; the surrounding clickable
                            // carries the Button role and the onClear action.
                            Icon(
                                painter = painterResource(R.drawable.ic_clear),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.iconSize),
                                tint = iconColor
                            )
                        }
                    }
                }
            }
        }
    )
}
