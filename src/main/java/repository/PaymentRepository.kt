package repository

import com.belronex.core.domain.model.payment.DomainCard
import result.Result

/** Reads the passenger's saved cards. */
interface PaymentRepository {
    suspend fun getCard(id: String): Result<DomainCard>
}
