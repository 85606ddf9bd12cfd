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
) : BaseDialogEvent(
    null, null, null, description, null, null, null, positiveButton, secondaryButton,
    null, null, null, null, null, cancelable
) {
    // Only the description, the buttons, the extra resource and cancelability are kept;
    // every other value is always null.
    val icon: Int? = null
    val title: Int? = null
    override val titleString: String? = null
    val description: Int? = description
    val descriptionString: String? = null
    val positiveButton: Int? = positiveButton
    val secondaryButton: Int? = secondaryButton
    val onPositive: (() -> Unit)? = null
    val onLinkClick: ((String) -> Unit)? = null
    val onNegative: (() -> Unit)? = null
    open val onCancel: (() -> Unit)? = null
    override val onDismiss: (() -> Unit)? = null
    val onCheckedChange: ((Boolean) -> Unit)? = null
    /**
     * extraRes is kept only here; it is not passed on to DialogEvent.
     */
    val extraRes: Int? = extraRes

    /** Runs with the checkbox's state when the positive button is tapped. */
    open val positiveAction: ((Boolean) -> Unit)? = null

    /** Runs when the negative button is tapped. */
    open val negativeAction: (() -> Unit)? = null

    /**
     * A dialog with a checkbox, as its subclasses give it: [message] as the description,
     * [checkBoxMessage] beside the checkbox and the two buttons' texts.
     */
    constructor(message: Int?, checkBoxMessage: Int?, negativeButtonTextResId: Int?, positiveButtonTextResId: Int?) : this(
        description = message,
        positiveButton = positiveButtonTextResId,
        secondaryButton = negativeButtonTextResId,
        extraRes = checkBoxMessage,
    )
}
