package modules

import app.booking.eta.EtaSaver
import app.booking.eta.SaveBookingEtaUseCase
import app.eta.EtaDataSource
import app.eta2.EtaUseCase
import app.eta2.EtaUseCaseImpl
import booking.BookingRepository
import domain.address.AddressValidator
import domain.address.AddressValidatorImpl
import geocoding.ReverseGeocodeUseCase
import pn.BookingAddressUpdater
import pn.CurrentBookingAddressUpdater
import search.SearchRepository

/**
 * The use cases of the booking: the pickup ETA, the booking's addresses and ETA, address checks
 * and the address at a point.
 */
class UseCaseModule {
    fun eta(dataSource: EtaDataSource): EtaUseCase = EtaUseCaseImpl(dataSource)

    fun saveBookingEta(repository: BookingRepository): EtaSaver = SaveBookingEtaUseCase(repository, repository)

    fun bookingAddressUpdater(repository: BookingRepository): BookingAddressUpdater =
        CurrentBookingAddressUpdater(repository, repository)

    fun addressValidator(): AddressValidator = AddressValidatorImpl()

    fun reverseGeocode(repository: SearchRepository) = ReverseGeocodeUseCase(repository)
}
