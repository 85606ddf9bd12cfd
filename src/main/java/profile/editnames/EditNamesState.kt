package profile.editnames

import app.validation.NameValidator
import base.BaseViewModel

/** Sets the names screen's state: content, error or loading (BaseViewModel.CONTENT ...). */
internal fun BaseViewModel.setState(state: Int) = setViewState(state)

/** Whether the first and last name together form a valid name. */
internal fun NameValidator.isValidName(firstName: String, lastName: String) =
    isValidName(givenName = firstName, familyName = lastName)
