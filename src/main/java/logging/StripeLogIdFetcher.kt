/*
 * Reads the profile through the helper's repository and returns the profile's id on success, or
 * null for any other result.
 */
package logging

import result.Result

class StripeLogIdFetcher(private val helper: StripeLoggingHelper) {

    suspend fun fetchLogId(): String? {
        val result = helper.storage.fetchProfile()

        return when (result) {
            is Result.Success -> result.data.id
            else -> null
        }
    }
}
