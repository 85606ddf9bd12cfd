package user

import java.util.Locale

/**
 * The passenger's names and contact details as the profile holds them: the name and e-mail screens
 * edit them in place; [locale] is the language the passenger is written to in.
 */
data class UserNames(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var locale: Locale? = null,
) {
    /** These names with [email] in place of the held address; the held one stays as it is. */
    fun changeEmail(email: String): UserNames = copy(email = email)

    /** The names as the passenger is addressed: given, then family name. */
    fun displayName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
