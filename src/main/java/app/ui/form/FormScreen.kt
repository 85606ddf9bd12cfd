/*
 * Renders a form screen driven by a view model. FormContent turns the view model's LiveData
 * streams into Compose state, with fallback defaults, and passes plain values to FormLayout, which
 * places them inside BaseScreenLayout. The content has a numeric input row with a primary button,
 * followed by one selectable button per ActionItem. Text edits go back up through the onTextChange
 * callback to the view model, so the field shows whatever value the view model holds rather than
 * keeping its own. InfoRow separately draws a list header above a divider.
 */
package app.ui.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import com.lehweride2.passengerapp.R

import app.action.ActionItem
import app.components.PSListHeader
import app.components.PrimaryButton
import app.header.ListHeaderModel
import app.layout.BaseScreenLayout
import app.settip.CustomTipMenuViewModel
import app.state.ButtonState
import app.state.ToolbarState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme

@Composable
fun FormContent(
    viewModel: CustomTipMenuViewModel
) {

    // Each observeAsState supplies the value shown until its LiveData emits, so the first frame is
    // not loading, not content and not error, and has an empty item list.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarState())
    val items by viewModel.items.observeAsState(ArrayList<ActionItem>())
    // The fallback button has empty text and a no-op click, so tapping it before the view model
    // emits does nothing.
    val submitButton by viewModel.submitButton.observeAsState(ButtonState(text = "", onClick = {}))
    // The current text is read through .value when FormLayout is built, and edits go back through
    // onTextChanged instead of being stored here.
    val inputText = viewModel.inputText
    // Everything below is composed inside PassengerAppTheme, whose colors the child composables
    // read.
    PassengerAppTheme {
        FormLayout(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbarState = toolbar,
            items = items,
            buttonState = submitButton,
            text = inputText.value,
            onTextChange = viewModel::onTextChanged
        )
    }
}

/**
 * Takes every value as a parameter and holds no state of its own. Choosing between the loading,
 * content and error states is left to BaseScreenLayout.
 */
@Composable
fun FormLayout(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarState: ToolbarState,
    items: List<ActionItem>,
    buttonState: ButtonState,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit
) {
    BaseScreenLayout(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbar = toolbarState
    ) {
        // The content lambda emits the input row first and the action buttons second, which fixes
        // their order on screen.
        InputField(buttonState, text, onTextChange)
        ButtonList(items)
    }
}

@Composable
fun ButtonList(items: List<ActionItem>){
    // Stacks the buttons from the top and centers each one horizontally. An empty list leaves only
    // the padded, empty column.
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = Dimens.dimen16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Emits one SubmitButton per item in list order. No key is given, so items are matched by
        // position across recompositions.
        items.forEach { actionItem ->
            SubmitButton(actionItem = actionItem)
        }
    }
}

/**
 * Draws one full-width, selectable button for an ActionItem with a title, a subtitle and a check
 * icon.
 */
@Composable
fun SubmitButton(
    modifier: Modifier = Modifier,
    actionItem: ActionItem){
    // Fills the available size and then wraps its height, so it spans the width but is only as
    // tall as the button plus the vertical padding.
    Box(
        modifier = modifier
            .padding(top = Dimens.dimen12, bottom = Dimens.dimen12)
            .fillMaxSize()
            .wrapContentHeight()
    ) {

        // isSelected drives the background, border, text and icon colors together. An item with
        // isEnabled false ignores clicks, and an item whose onClick is null does nothing when
        // tapped because of the safe call.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = Dimens.dimen56),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (actionItem.isSelected) PassengerAppTheme.colors.primary else PassengerAppTheme.colors.onBackground
            ),
            shape = RoundedCornerShape(Dimens.dimen8),
            border = BorderStroke(1.dp, if (actionItem.isSelected) PassengerAppTheme.colors.primary else PassengerAppTheme.colors.error),
            enabled = actionItem.isEnabled,
            onClick = {
                actionItem.onClick?.invoke()
            }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(start = Dimens.textStartPadding, end = Dimens.textEndPadding),
                    text = actionItem.title ?: "",
                    style = AppTheme.compactTypography.itemTitle,
                    textAlign = TextAlign.Center,
                    color = if (actionItem.isSelected) PassengerAppTheme.colors.onSurface else PassengerAppTheme.colors.primaryVariant)
                // weight(1f, true) gives the subtitle all the width left after the title and icon,
                // which pushes the check icon to the end of the row.
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = actionItem.subtitle,
                    style = AppTheme.compactTypography.itemSubtitle,
                    textAlign = TextAlign.Start,
                    color = if (actionItem.isSelected) PassengerAppTheme.colors.onSurface else PassengerAppTheme.colors.primaryVariant)
                // The check icon is always drawn, and only its tint changes with selection. A null
                // contentDescription marks it as decorative for accessibility.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (actionItem.isSelected) PassengerAppTheme.colors.onSurface else PassengerAppTheme.colors.error
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InputField(
    buttonState: ButtonState,
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // Remembering the FocusRequester keeps the same instance across recompositions, so it stays
    // attached to the field.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = BringIntoViewRequester()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = Dimens.dimen16, bottom = Dimens.dimen16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field box has a fixed width of 100 dp and a fixed height of Dimens.dimen56.
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(Dimens.dimen56)
                .border(
                    width = 1.dp,
                    color = PassengerAppTheme.colors.error,
                    shape = RoundedCornerShape(Dimens.dimen4)
                )
        ){
            // This is a controlled, single-line, number-keyboard field. Both its value and its
            // change handling come from the caller, so if the caller does not pass the new value
            // back in as text, typing shows no change.
            BasicTextField(
                value = text,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    // keep the field visible when it gains focus
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // bringIntoView is a suspend call, so it is launched in the remembered
                            // composition scope, which is cancelled when InputField leaves
                            // composition.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = AppTheme.compactTypography.inputText.copy(
                    color = PassengerAppTheme.colors.primaryVariant,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colors.i())
            )
        }
        Spacer(modifier = Modifier.width(Dimens.dimen12))
        // weight(1f, true) gives the button the row width left after the 100 dp field and the
        // spacer.
        PrimaryButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Dimens.dimen56)
                .weight(1f, true),
            buttonState = buttonState
        )
    }

    // With a constant key, the effect runs once when InputField enters composition. It requests
    // focus, and the focus handler above then brings the field into view.
    LaunchedEffect(key1 = true, block = {
        focusRequester.requestFocus()
    })
}

@Composable
fun InfoRow(header: ListHeaderModel){
    // Stacks the header above a divider drawn in the theme's error color.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        PSListHeader(header, PassengerAppTheme.colors.secondaryVariant, 0)
        Divider(color = PassengerAppTheme.colors.error)
    }
}
