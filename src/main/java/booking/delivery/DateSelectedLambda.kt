package booking.delivery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** What runs after the delivery's date is set (DateSelectedAction launches it): the fare for that date. */
class DateSelectedLambda(
    private val viewModel: DeliveryOrderViewModelImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDateUpdated()
}
