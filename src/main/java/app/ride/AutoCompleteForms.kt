/*
 * Bridges callers in compiled form to BasicAutoCompleteTextField: inside composer.call, each
 * argument becomes the value the composable takes, and a default replaces it when its bit in
 * defaults is set. The defaults are Modifier, no clear action, false for the flags except enabled
 * (true), a new FocusRequester, the Default keyboard options and actions, no visual transformation
 * and the theme's field background. A null modifier, scope2, keyboardOptions, keyboardActions or
 * textDirection also falls back, even with its bit clear. changed and changed1 are never read.
 */
package app.ride

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import l0.g_2
import theme.LocalAppColors

/**
 * [BasicAutoCompleteTextField] in compiled form: bit i of [defaults] gives parameter i its default,
 * the background colour comes as its raw value and the custom content as a compiled-form lambda.
 */
fun BasicAutoCompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    onClear: (() -> Unit)?,
    singleLine: Boolean,
    isDisabled: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    customContent: Any?,
    textSize: Long,
    scope2: FocusRequester?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    textDirection: VisualTransformation?,
    composer: g_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = composer.call {
    // True when the bit is clear, so the caller's value is used; with defaults = 24 (bits 3 and 4
    // set), modifier becomes Modifier and onClear null, while singleLine is kept as passed.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // The content arrives untyped and is wrapped so it is called with a g_2 around the current
    // composer and 0 for changed; a non-null value that is not a two-argument function throws
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val content = (if (given(9)) customContent else null) as ((g_2, Int) -> Unit)?
    BasicAutoCompleteTextField(
        value = value,
        hint = hint,
        onValueChange = onValueChange,
        modifier = if (given(3) && modifier != null) modifier else Modifier,
        onClear = if (given(4)) onClear else null,
        singleLine = given(5) && singleLine,
        isDisabled = given(6) && isDisabled,
        enabled = !given(7) || enabled,
        readOnly = given(8) && readOnly,
        customContent = content?.let { { it(g_2(currentComposer), 0) } },
        textSize = if (given(10)) Color(textSize.toULong()) else LocalAppColors.current.fieldBackground,
        scope2 = if (given(11) && scope2 != null) scope2 else FocusRequester(),
        keyboardOptions = if (given(12) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
        keyboardActions = if (given(13) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
        textDirection = if (given(14) && textDirection != null) textDirection else VisualTransformation.None,
    )
}
