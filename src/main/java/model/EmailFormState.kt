package model

import androidx.compose.ui.text.input.VisualTransformation
import cell.CellIcon

/**
 * A form field: its text (empty when none is given), label, hint, error and info lines, an icon, its limits and its callbacks.
 * [id] is the field's key, handed with each text change.
 *
 * The view models name the same parts in several ways: email, description and value for the text;
 * title for the label; placeholder for the hint; trailingDrawable for the icon; tag for the key;
 * onChange for onTextChanged, and onValueChange, onChanged and onEmailChanged for a change
 * callback that takes the text alone; onEmailCleared and onClickClearValue for onClear; onCellTap
 * for onClick. The other constructors take those names.
 */
data class EmailFormState(
    val text: String = "",
    val label: String? = null,
    val hint: String? = null,
    val error: String? = null,
    val info: String? = null,
    val icon: CellIcon? = null,
    val maxLength: Int? = null,
    val isEnabled: Boolean = true,
    val requestFocus: Boolean = false,
    val formatterRef: VisualTransformation? = null,
    val id: Any? = null,
    val onTextChanged: (String, Any?) -> Unit = { _, _ -> },
    val onClear: () -> Unit = {},
    val onClick: (() -> Unit)? = null,
    val onRightActionClick: (() -> Unit)? = null,
    val onFocusChanged: (Boolean) -> Unit = {},
    val validateOnFocusChange: (Boolean) -> Boolean = { true },
    val onValidChanged: (Boolean) -> Unit = {},
) {
    constructor(
        text: String? = null,
        email: String? = null,
        description: String? = null,
        value: String? = null,
        label: String? = null,
        title: String? = null,
        hint: String? = null,
        placeholder: String? = null,
        error: String? = null,
        info: String? = null,
        icon: CellIcon? = null,
        trailingDrawable: CellIcon? = null,
        maxLength: Int? = null,
        isEnabled: Boolean = true,
        requestFocus: Boolean = false,
        formatterRef: VisualTransformation? = null,
        id: Any? = null,
        tag: Any? = null,
        onTextChanged: ((String, Any?) -> Unit)? = null,
        onChange: ((String, Any?) -> Unit)? = null,
        onValueChange: ((String) -> Unit)? = null,
        onChanged: ((String) -> Unit)? = null,
        onEmailChanged: ((String) -> Unit)? = null,
        onClear: (() -> Unit)? = null,
        onEmailCleared: (() -> Unit)? = null,
        onClickClearValue: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onCellTap: (() -> Unit)? = null,
        onRightActionClick: (() -> Unit)? = null,
        onFocusChanged: ((Boolean) -> Unit)? = null,
        validateOnFocusChange: ((Boolean) -> Boolean)? = null,
        onValidChanged: ((Boolean) -> Unit)? = null,
    ) : this(
        text ?: email ?: description ?: value ?: "",
        label ?: title,
        hint ?: placeholder,
        error,
        info,
        icon ?: trailingDrawable,
        maxLength,
        isEnabled,
        requestFocus,
        formatterRef,
        id ?: tag,
        onTextChanged ?: onChange ?: (onValueChange ?: onChanged ?: onEmailChanged)?.let { change ->
            { text: String, _: Any? -> change(text) }
        } ?: { _, _ -> },
        onClear ?: onEmailCleared ?: onClickClearValue ?: {},
        onClick ?: onCellTap,
        onRightActionClick,
        onFocusChanged ?: {},
        validateOnFocusChange ?: { true },
        onValidChanged ?: {},
    )

    /** For the view models whose change callback takes the text and the field's key as onValueChange. */
    constructor(
        text: String? = null,
        label: String? = null,
        hint: String? = null,
        maxLength: Int? = null,
        onValueChange: (String, Any?) -> Unit,
    ) : this(text = text ?: "", label = label, hint = hint, maxLength = maxLength, onTextChanged = onValueChange)

    val email: String get() = text

    val description: String get() = text

    /** The current text. */
    val value: String get() = text

    val fieldKey: Any? get() = id

    val tag: Any? get() = id

    val placeholder: String? get() = hint

    val onChange: (String, Any?) -> Unit get() = onTextChanged

    /** The change callback, called with the text alone or with the text and the field's key. */
    val onValueChange: TextChangeCallback get() = TextChangeCallback(onTextChanged, id)

    /** Whether [value] is valid now that the field has, or has lost, the focus. */
    fun validate(hasFocus: Boolean, value: Any?): Boolean = validateOnFocusChange(hasFocus)

    fun copy(
        email: String? = null,
        description: String? = null,
        editable: Boolean? = null,
    ): EmailFormState = copy(
        text = email ?: description ?: text,
        isEnabled = editable ?: isEnabled,
    )

    fun copy(editable: Boolean, onClick: (() -> Unit)?): EmailFormState = copy(isEnabled = editable, onClick = onClick)
}

/** A field's text-change callback, callable with the text alone (the field's key is added). */
class TextChangeCallback(
    private val onTextChanged: (String, Any?) -> Unit,
    private val key: Any?,
) : (String, Any?) -> Unit {
    override fun invoke(text: String, key: Any?) = onTextChanged(text, key)

    operator fun invoke(text: String) = onTextChanged(text, key)
}
