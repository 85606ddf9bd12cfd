/*
 * Suspends for 200 ms and then asks the given requester to scroll its element into view.
 */
package app.ride

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun DelayedFieldResetEffect(bringIntoViewRequester: BringIntoViewRequester) {
    delay(200)
    bringIntoViewRequester.bringIntoView()
}
