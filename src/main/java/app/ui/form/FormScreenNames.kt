package app.ui.form

import androidx.compose.ui.text.input.TextFieldValue
import app.settip.CustomTipMenuViewModel

// The custom tip's states under the names the form reads them by.

/** The toolbar: [CustomTipMenuViewModel.toolbarState]. */
val CustomTipMenuViewModel.toolbar get() = toolbarState

/** The tip's kinds to choose from: [CustomTipMenuViewModel.menuItems]. */
val CustomTipMenuViewModel.items get() = menuItems

/** The save button: [CustomTipMenuViewModel.tipState]. */
val CustomTipMenuViewModel.submitButton get() = tipState

/** The amount typed: [CustomTipMenuViewModel.textState]. */
val CustomTipMenuViewModel.inputText get() = textState

/** The passenger typed in the amount field: [CustomTipMenuViewModel.onAmountInputChanged]. */
fun CustomTipMenuViewModel.onTextChanged(value: TextFieldValue) = onAmountInputChanged(value.text)
