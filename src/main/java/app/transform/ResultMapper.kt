/*
 * Adapts a Mapper of SourceData to SuspendTransform by returning the delegate's map result as the
 * PaymentOutcome.
 */
package app.transform

import result.PaymentOutcome
import app.mapping.Mapper
import app.model.SourceData

class ResultMapper(
    val delegate : Mapper<SourceData>
): SuspendTransform<SourceData>{
    override suspend fun transform(input: SourceData): PaymentOutcome {
        return delegate.map(input)
    }
}
