package app.booking

import com.belronex.core.domain.model.address.DomainAddress

/** A place the passenger picked from the pickup screen's list, to be the pickup. */
data class PickupSelection(val address: DomainAddress)
