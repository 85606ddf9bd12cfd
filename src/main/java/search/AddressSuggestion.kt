package search

import com.belronex.core.domain.model.address.DomainAddress

/** An address that matches what the passenger typed, under the backend's id for it. */
data class AddressSuggestion(val id: String, val address: DomainAddress)
