package app.di

/**
 * Accepts the full set of dialog arguments, but the DialogEvent call only receives description,
 * both buttons and cancelable; all other positions get null.
 */
abstract class AbstractDialogEvent(
    icon: Int? = null,
    title: Int? = null,
    titleString: String? = null,
    description: Int? = null,
    descriptionString: String? = null,
    subtitle: Int? = null,
    subtitleString: String? = null,
    positiveButton: Int? = null,
    secondaryButton: Int? = null,
    onPositive: (() -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    cancelable: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    extraRes: Int? = null,
) : DialogEvent(
    null, null, null, description, null, null, null, positiveButton, secondaryButton,
    null, null, null, null, null, cancelable
) {
    // Only the description, the buttons, the extra resource and cancelability are kept;
    // every other value is always null.
    val icon: Int? = null
    val title: Int? = null
    val titleString: String? = null
    val description: Int? = description
    val descriptionString: String? = null
    val positiveButton: Int? = positiveButton
    val secondaryButton: Int? = secondaryButton
    val onPositive: (() -> Unit)? = null
    val onLinkClick: ((String) -> Unit)? = null
    val onNegative: (() -> Unit)? = null
    val onCancel: (() -> Unit)? = null
    val onDismiss: (() -> Unit)? = null
    val onCheckedChange: ((Boolean) -> Unit)? = null
    /**
     * extraRes is kept only here; it is not passed on to DialogEvent.
     */
    val extraRes: Int? = extraRes
}
