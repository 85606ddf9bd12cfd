/*
 * Gives profile.ProfileRepository the name this package's callers use.
 */
package userprofile

typealias ProfileRepository = profile.ProfileRepository
