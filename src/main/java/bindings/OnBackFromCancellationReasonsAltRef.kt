package bindings

import booking.BookingNavigator
import kotlin.coroutines.Continuation

// Adapts the plain callback to a suspending function type; the continuation is not used.
class OnBackFromCancellationReasonsAltRef(
    receiver: Any?,
) : bw.a_2(
    1,
    receiver,
    BookingNavigator::class.java,
    "onBackFromCancellationReasons",
    "onBackFromCancellationReasons()V",
    4,
), aw.l_2<Continuation<*>, Any?> {
    /**
     * Calls the same target as OnBackFromCancellationReasonsRef and completes without suspending,
     * returning Unit directly.
     */
    override fun invoke(p0: Continuation<*>): kotlin.Unit = (c as BookingNavigator).onBackFromCancellationReasons()
}
