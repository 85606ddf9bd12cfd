/*
 * Lets account code call profile.ProfileRepository ProfileFetcher; both names mean one type.
 */
package account

typealias ProfileFetcher = profile.ProfileRepository
