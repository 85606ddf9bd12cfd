/*
 * Holds the ProfileRepository that StripeLogIdFetcher reads the profile id from.
 */
package logging

import profile.ProfileRepository

class StripeLoggingHelper(val storage: ProfileRepository)
