package currentoffer

import com.belronex.core.domain.model.booking.DomainOffer
import result.Result

/** The offer of the current booking, if one was chosen. */
interface CurrentOfferRepository {
    suspend fun getCurrentOffer(): Result<DomainOffer>
}
