package details

import model.EmailFormState

/**
 * A custom field of the booking on the custom fields screen (app.booking.ui.DetailsScreen): the
 * form field the passenger types its value in.
 */
sealed interface DetailsItem {
    val formState: EmailFormState
}

/** A field the passenger may fill or leave empty. */
data class ChoiceDetailsItem(override val formState: EmailFormState) : DetailsItem

/** A required field: it blocks the booking until it is filled. */
data class BlockDetailsItem(override val formState: EmailFormState) : DetailsItem
