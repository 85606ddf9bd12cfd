package app.booking.eta

import app.transform.SuspendTransform
import navigation.EtaEstimate
import result.PaymentOutcome

/** Saves an ETA estimate on the current booking, through [saver]. */
class SaveEtaEstimate(private val saver: EtaSaver) : SuspendTransform<EtaEstimate> {
    override suspend fun transform(input: EtaEstimate): PaymentOutcome = saver.saveEta(input.minutes)
}
