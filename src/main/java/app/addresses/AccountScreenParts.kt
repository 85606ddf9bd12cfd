package app.addresses

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.ride.PrimaryButton
import components.ButtonState
import model.ToolbarState
import screen.Scaffold

/*
 * The parts that the e-mail, onboarding names and terms screens name in this package.
 */

/** A screen that loads its content (screen.Scaffold), as the e-mail screen names it. */
@Composable
fun AddressScaffold(
    isError: Boolean,
    isContent: Boolean,
    isLoading: Boolean,
    toolbarState: ToolbarState,
    content: @Composable () -> Unit,
) = Scaffold(isLoading = isLoading, isContent = isContent, isError = isError, toolbarModel = toolbarState, content = content)

/** The filled button of [buttonState], as the onboarding names screen names it. */
@Composable
fun DeliveryFragment(modifier: Modifier = Modifier, buttonState: ButtonState) = PrimaryButton(modifier, buttonState)

/**
 * The text field (app.ride.BasicAutoCompleteTextField) under the names the names screen gives its
 * parts; the field draws its text in the theme's colour.
 */
@Composable
fun BasicAutoCompleteTextField(
    text: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    textColor: Color,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = app.ride.BasicAutoCompleteTextField(
    value = text,
    hint = hint,
    onValueChange = onValueChange,
    modifier = modifier,
    singleLine = singleLine,
    scope2 = focusRequester,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

/**
 * The toolbar scaffold under the names the e-mail and names screens give its parts: [title] or
 * [topBar] on top, [content] below.
 */
@Composable
fun ToolbarScaffold(
    toolbarState: ToolbarState,
    title: (@Composable () -> Unit)? = null,
    topBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) = ToolbarScaffold(toolbar = toolbarState, topContent = title ?: topBar ?: {}, bottomContent = content)

/**
 * The text field without suggestions (app.ride.BasicAutoCompleteTextField), as the e-mail step
 * names its parts; the field draws its text in the theme's colour.
 */
@Composable
fun AutoCompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    color: Color,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = app.ride.BasicAutoCompleteTextField(
    value = value,
    hint = hint,
    onValueChange = onValueChange,
    modifier = modifier,
    singleLine = singleLine,
    scope2 = focusRequester,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)
