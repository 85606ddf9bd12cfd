/*
 * Lets account code name profile.ProfileRepository directly; the alias is that same type.
 */
package account

typealias ProfileRepository = profile.ProfileRepository
