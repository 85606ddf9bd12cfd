/*
 * Returns a lambda that forwards each selected offer to onOfferSelected on the view model.
 */
package app.booking.bindings

import com.belronex.core.domain.model.booking.DomainOffer
import destination.DestinationViewModel

internal fun DestinationViewModel.OfferSelectedAction2(): (DomainOffer) -> Unit = {
    onOfferSelected(it)
}
