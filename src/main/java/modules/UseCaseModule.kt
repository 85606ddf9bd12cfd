package modules

import activebooking.BookingInProgressUseCase
import app.booking.eta.EtaSaver
import app.booking.eta.SaveBookingEtaUseCase
import app.eta.EtaDataSource
import app.eta2.EtaUseCase
import app.eta2.EtaUseCaseImpl
import booking.BookingRepository
import domain.address.AddressValidator
import domain.address.AddressValidatorImpl
import draftrestore.LoadBookingDraftUseCase
import draftsave.SaveBookingDraftUseCase
import geocoding.ReverseGeocodeUseCase
import pn.BookingAddressUpdater
import pn.CurrentBookingAddressUpdater
import search.SearchRepository

/**
 * The use cases of the booking: the pickup ETA, the draft and the booking in progress, the
 * booking's addresses and ETA, address checks and the address at a point.
 */
class UseCaseModule {
    fun eta(dataSource: EtaDataSource): EtaUseCase = EtaUseCaseImpl(dataSource)

    fun loadBookingDraft(repository: BookingRepository) = LoadBookingDraftUseCase(repository)

    fun saveBookingDraft(repository: BookingRepository) = SaveBookingDraftUseCase(repository)

    fun bookingInProgress(repository: BookingRepository) = BookingInProgressUseCase(repository)

    fun saveBookingEta(repository: BookingRepository): EtaSaver = SaveBookingEtaUseCase(repository, repository)

    fun bookingAddressUpdater(repository: BookingRepository): BookingAddressUpdater =
        CurrentBookingAddressUpdater(repository, repository)

    fun addressValidator(): AddressValidator = AddressValidatorImpl()

    fun reverseGeocode(repository: SearchRepository) = ReverseGeocodeUseCase(repository)
}
