package components

/**
 * A button as the screens draw it and the view models build it: its text, whether it takes taps,
 * whether it shows progress, whether it is shown at all, its action, and a line under its text
 * (the offer sheet's book button shows the pickup time there).
 *
 * The view models name the same parts in several ways (label, title, name or titleRes for the
 * text; isEnabled and isValid for enabled; loading; action, clickListener or onButtonClick for
 * onClick; isSaving for isLoading); the second constructor and the second copy take those names.
 */
data class ButtonState(
    val text: String = "",
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
    val visible: Boolean = true,
    val onClick: () -> Unit = {},
    val subtitle: String? = null,
) {
    constructor(text: String, enabled: Boolean, onClick: () -> Unit) : this(text, enabled, false, true, onClick)

    /** A button that takes taps, with its action as a trailing lambda (the card form's placeholder). */
    constructor(text: String, onClick: () -> Unit) : this(text, true, false, true, onClick)

    constructor(
        text: String? = null,
        label: String? = null,
        title: String? = null,
        name: String? = null,
        titleRes: String? = null,
        enabled: Boolean? = null,
        isEnabled: Boolean? = null,
        isValid: Boolean = true,
        isLoading: Boolean = false,
        loading: Boolean = false,
        onClick: (() -> Any?)? = null,
        action: (() -> Any?)? = null,
        clickListener: (() -> Any?)? = null,
        onButtonClick: (() -> Any?)? = null,
        subtitle: String? = null,
    ) : this(
        text ?: label ?: title ?: name ?: titleRes ?: "",
        (enabled ?: isEnabled ?: true) && isValid,
        isLoading || loading,
        true,
        (onClick ?: action ?: clickListener ?: onButtonClick)?.let { click -> { click(); Unit } } ?: {},
        subtitle,
    )

    val isEnabled: Boolean get() = enabled

    fun copy(
        enabled: Boolean? = null,
        isEnabled: Boolean? = null,
        isLoading: Boolean? = null,
        loading: Boolean? = null,
        isHidden: Boolean? = null,
        callback: (() -> Unit)? = null,
        isSaving: Boolean? = null,
    ): ButtonState = ButtonState(
        text,
        enabled ?: isEnabled ?: this.enabled,
        isLoading ?: loading ?: isSaving ?: this.isLoading,
        isHidden?.not() ?: visible,
        callback ?: onClick,
        subtitle,
    )

    companion object {
        val ENABLED = ButtonState(enabled = true)
        val DISABLED = ButtonState(enabled = false)
    }
}
