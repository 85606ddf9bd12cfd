package recentaddresses

import com.belronex.core.domain.model.address.DomainAddress

/** A recent address under the backend's id for it. */
data class RecentAddressItem(val id: String, val address: DomainAddress)
