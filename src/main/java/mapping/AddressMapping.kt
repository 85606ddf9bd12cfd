@file:JvmName("AddressMapping")

package mapping

import com.belronex.core.data.model.address.AddressResponse
import com.belronex.core.domain.model.address.DomainAddress
import network.createCoordinate

/** The address that a backend entry from [source] describes. */
fun AddressResponse.toDomainAddress(source: CoordinateSource): DomainAddress = DomainAddress(
    address = address ?: "",
    coordinate = createCoordinate(latitude, longitude, source),
    locationTypes = locationTypes,
)

/** The backend entry for this address. */
fun DomainAddress.toAddressResponse(): AddressResponse = AddressResponse(
    address = description,
    latitude = coordinates?.latitude,
    longitude = coordinates?.longitude,
    locationTypes = locationTypes,
)
