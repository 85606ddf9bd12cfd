package bindings

import booking.BookingNavigator
import kotlin.coroutines.Continuation

// Adapts the plain callback to a suspending function type; the continuation is not used.
class OnBackFromCancellationReasonsRef(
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
     * Returns Unit at once and never suspends, so an awaiting caller resumes immediately with
     * Unit.
     */
    override fun invoke(p0: Continuation<*>): kotlin.Unit = (c as BookingNavigator).onBackFromCancellationReasons()
}
