package app.onboarding.names

import app.validation.NameValidator

/** Whether the first and last name together form a valid name. */
internal fun NameValidator.isValidName(firstName: String, lastName: String) =
    isValidName(givenName = firstName, familyName = lastName)
