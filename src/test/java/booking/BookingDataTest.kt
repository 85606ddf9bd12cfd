/*
 * Runs the booking data layer (ETA, address search and reverse geocoding, recents, saving the
 * booking, loading drafts and validating addresses) through objects built by ApiModule,
 * UseCaseModule and BookingModule, against the backend started before each test and stopped after
 * it. Each test checks both what a use case returns and what the backend's booking host recorded,
 * such as its drivers, searches and saved booking. Because of that, the assertions cover what was
 * sent as well as what came back. start() trusts the backend's hosts and then starts the backend.
 */
package booking

import app.eta.EtaDataSource
import app.eta2.EtaUseCaseImpl
import app.geo.GeoPoint
import app.module.ApiClientModuleC
import app.module.ApiClientModuleF
import backend.BackendStandIn
import backend.BookingHostBackend
import com.belronex.core.data.model.eta.EtaResponse
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import domain.address.AddressValidatorImpl
import draft.DraftResult
import kotlinx.coroutines.runBlocking
import modules.ApiModule
import modules.BookingModule
import modules.HttpModule
import modules.UseCaseModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.PaymentOutcome
import result.Result
import standin.StandInHosts
import u30.a0_2

/**
 * The booking host's data: ETA, address search, recents and the current booking, built by the
 * app's modules as the object graph builds them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookingDataTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own backend
     * with fresh drivers, searches and booking.
     */
    private val backend = BackendStandIn()
    private val apiModule = ApiModule()
    private val useCases = UseCaseModule()
    /**
     * Each call makes a new HttpModule and a new client builder, so every API object in a test
     * gets its own client.
     */
    private fun client() = HttpModule().clientBuilder()
    /**
     * Lazy, so the repository and its client are built on first use inside a test body, which runs
     * after start() has started the backend.
     */
    private val repository by lazy {
        BookingModule().bookingRepository(ApiClientModuleC.provideApiClient(apiModule, a0_2.a_2(client())))
    }

    @Before
    fun start() {
        StandInHosts.trustStandIns()
        backend.start()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Looks up an address book entry by id; first throws NoSuchElementException when no entry has
     * that id.
     */
    private fun place(id: String) = backend.bookingHost.addressBook.first { it.id == id }

    @Test
    fun pickupEtaIsTheNearestDriversDriveInWholeMinutes() = runBlocking {
        val eta = useCases.eta(apiModule.eta(ApiClientModuleF.provideApiClient(apiModule, a0_2.a_2(client()))))
        val driver = place("kings-cross")
        // Leaves exactly one driver, at King's Cross, so that driver is the nearest one to any
        // pickup.
        backend.bookingHost.drivers.apply { clear(); add(driver.latitude to driver.longitude) }
        val pickup = place("british-museum")
        val km = BookingHostBackend.distanceKm(driver.latitude, driver.longitude, pickup.latitude, pickup.longitude)

        // The expected minutes are the distance driven at 30 km/h, rounded up: for example, 2.1 km
        // gives 2.1 / 30 * 60 = 4.2, which rounds up to 5.
        assertEquals(Result.Success(Math.ceil(km / 30 * 60).toInt()), eta.getEtaMinutes(pickup.latitude, pickup.longitude))

        // With no driver to come the backend gives no duration, which is no ETA.
        backend.bookingHost.drivers.clear()
        assertTrue(eta.getEtaMinutes(pickup.latitude, pickup.longitude) is Result.Error)
    }

    @Test
    fun etaBelowOneMinuteIsRefusedAfterDroppingTheFraction() = runBlocking {
        // Builds the use case over an inline data source that always answers with the given
        // duration, so the rounding is tested without the backend.
        fun etaOf(duration: Double) = EtaUseCaseImpl(object : EtaDataSource {
            override suspend fun getEta(latitude: Double, longitude: Double) = Result.Success(EtaResponse(duration))
        })
        // 7.9 gives 7, so the fraction is dropped rather than rounded.
        assertEquals(Result.Success(7), etaOf(7.9).getEtaMinutes(0.0, 0.0))
        // 0.9 drops to 0, which is below one minute and so is an Error; a negative duration is
        // refused as well.
        assertTrue(etaOf(0.9).getEtaMinutes(0.0, 0.0) is Result.Error)
        assertTrue(etaOf(-3.0).getEtaMinutes(0.0, 0.0) is Result.Error)
    }

    @Test
    fun searchFindsTheAddressesHoldingEveryTypedWordAndTheNearestOneToAPoint() = runBlocking {
        val search = apiModule.addressSearch(client())
        // The query's words are matched regardless of case and order: "station WATERLOO" finds
        // only the Waterloo Station entry.
        val found = search.search("station WATERLOO") as Result.Success
        assertEquals(listOf("Waterloo Station, Waterloo Road, London"), found.data.map { it.address.description })
        assertEquals(GeoPoint(51.5031, -0.1132), found.data.single().address.coordinates)

        // Reverse geocoding returns the address book entry nearest the given point, which here is
        // King's Cross.
        val here = useCases.reverseGeocode(search).execute(51.5300, -0.1240) as Result.Success
        assertEquals("King's Cross Station, Euston Road, London", here.data.description)
    }

    @Test
    fun aSearchTheBackendRefusesIsAnError() = runBlocking {
        val refused = apiModule.addressSearch(client()).search("a")
        // The one-letter query is refused by the backend with HTTP 400, and the error's message
        // carries that status.
        assertTrue(refused.toString(), refused is Result.Error && refused.error?.message.orEmpty().contains("400"))
        // The backend still logged the query, so the request was sent before it was refused.
        assertEquals(listOf("a"), backend.bookingHost.searches)
    }

    @Test
    fun settingTheDestinationSavesTheBookingAndMakesItTheLatestRecent() = runBlocking {
        val destination = place("paddington").let { DomainAddress(it.address, GeoPoint(it.latitude, it.longitude)) }
        // DropOff sets the draft's destination; on success the updater returns EmptyOutcome.
        val outcome = useCases.bookingAddressUpdater(repository).updateAddress(AddressFieldType.DropOff, destination)

        assertEquals(PaymentOutcome.EmptyOutcome, outcome)
        // A booking that has not been placed comes back as NotPlacedBooking, holding the saved
        // draft.
        val current = repository.getCurrentBooking() as bookingresult.BookingResult.NotPlacedBooking
        assertEquals(destination, current.draft.destination)
        val recents = apiModule.recents(client()).fetchRecents(1) as Result.Success
        val latest = recents.data.items.single()
        // The id and the location types come from the backend's own Paddington entry, because the
        // saved DomainAddress held only a description and a point.
        assertEquals(listOf("paddington", destination.description, destination.coordinates, listOf("train_station")),
            listOf(latest.id, latest.address.description, latest.address.coordinates, latest.address.locationTypes))
    }

    @Test
    fun theEtaIsSavedOnTheBookingUntilItIsPlaced() = runBlocking {
        val saveEta = useCases.saveBookingEta(repository)
        assertEquals(PaymentOutcome.EmptyOutcome, saveEta.saveEta(4))
        assertEquals(4, backend.bookingHost.booking()?.get("eta"))

        // Writes the booking with status DRIVER_ASSIGNED directly, which stands for a placed
        // booking.
        repository.updateBooking(BookingDraft(status = BookingStatus.DRIVER_ASSIGNED))
        val pickup = DomainAddress("200 Oxford Street, London", GeoPoint(51.5152, -0.1418))
        // Once the booking is placed, updating an address is refused with an Error.
        assertTrue(useCases.bookingAddressUpdater(repository).updateAddress(AddressFieldType.Pickup, pickup) is PaymentOutcome.Error)
        assertTrue(saveEta.saveEta(6) is PaymentOutcome.Error)
        // Only the status is left: the direct update replaced the saved ETA of 4, and the refused
        // pickup and ETA of 6 were never written.
        assertEquals(mapOf("status" to "DRIVER_ASSIGNED"), backend.bookingHost.booking()?.filterValues { it != null })
    }

    @Test
    fun theHomeMapStartsAnewGoesOnWithADraftAndPicksUpABookingInProgress() = runBlocking {
        val load = useCases.loadBookingDraft(repository)
        val inProgress = useCases.bookingInProgress(repository)
        // With no booking, loading gives DraftResult.Empty, and the in-progress check gives
        // Success holding null.
        assertEquals(DraftResult.Empty, load.execute())
        assertEquals(Result.Success(null), inProgress.execute(null))

        val draft = BookingDraft(pickup = DomainAddress("Waterloo Station, Waterloo Road, London", GeoPoint(51.5031, -0.1132)))
        assertEquals(PaymentOutcome.EmptyOutcome, useCases.saveBookingDraft(repository).execute(draft))
        // A saved draft that has not been placed comes back as Restored.
        assertEquals(DraftResult.Restored(draft), load.execute())

        val placed = draft.copy(status = BookingStatus.DRIVER_ARRIVED)
        repository.updateBooking(placed)
        // With status DRIVER_ARRIVED, the same draft counts as placed: loading gives Refreshed,
        // and the in-progress check returns it.
        assertEquals(DraftResult.Refreshed(placed), load.execute())
        assertEquals(Result.Success(placed), inProgress.execute(null))
    }

    @Test
    fun anAddressIsValidWithATextAndAPointOnTheGlobe() = runBlocking {
        // A valid address has non-blank text and a point with latitude within ±90 and longitude
        // within ±180; for example, 91 and 181 fail.
        val validator = AddressValidatorImpl()
        assertEquals(Result.Success(true), validator.validateAddress(DomainAddress("Waterloo", GeoPoint(51.5, -0.11))))
        for (invalid in listOf(
            DomainAddress(" ", GeoPoint(51.5, -0.11)),
            DomainAddress("Waterloo", null),
            DomainAddress("Waterloo", GeoPoint(91.0, -0.11)),
            DomainAddress("Waterloo", GeoPoint(51.5, 181.0)),
        )) {
            // An invalid address gives Success(false) rather than an Error; the failure message
            // names the address that failed.
            assertEquals(invalid.toString(), Result.Success(false), validator.validateAddress(invalid))
        }
    }
}
