/*
 * Builds and hands out the application's objects. Each shared binding is a provider from
 * DependencyHelper keyed by an id from the companion; when asked, SwitchingProvider switches on
 * that id and builds the value from the modules and other bindings, and callers cast what get()
 * returns. ActivityComponent and FragmentComponent set each screen's viewModelFactory to a
 * ViewModelFactory over a SwitchingProvider for that screen's id, or over a provider lambda when
 * the view model depends on the fragment itself. The account, delivery, ride and payments parts
 * are lazy sub-components made on first use.
 */
package app.di

import android.app.Activity
import androidx.emoji2.text.k_2
import androidx.fragment.app.Fragment
import appcontext.ContextModule
import auth.LoginActivity
import codec.CodecModule
import com.belronex.booking.presentation.BookingActivity
import app.favourites.confirm.FavouriteNameFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingViaAddressFragment
import app.prebooking.editedPrebooking
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.components.HistoryFavouriteActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import favourites.FavouriteAddressFragment
import config.ConfigModule
import di.HistoryModule
import features.FeatureModule
import history.HistoryActivity
import history.HistoryNavigator
import historydetails.HistoryDetailsFragment
import media.MediaModule
import modules.ApiModule
import modules.AuthModule
import modules.BookingModule
import modules.CacheModule
import modules.ClockModule
import modules.DatabaseModule
import modules.DispatcherModule
import modules.GeolocationModule
import modules.HttpModule
import modules.JsonModule
import modules.LocaleModule
import modules.MapModule
import modules.MessagingModule
import modules.NavigationModule
import modules.NotificationModule
import modules.PaymentModule
import modules.PreferencesModule
import modules.ProfileModule
import modules.RepositoryModule
import modules.SessionModule
import modules.TrackingModule
import modules.UseCaseModule
import platform.PlatformModule
import platform.ServicesModule
import remote.RemoteModule
import splash.SplashActivity
import support.SupportModule
import work.WorkModule

/**
 * The application's object graph: the modules hold how each binding is made, the component holds
 * the single instances and hands out view models through [SwitchingProvider].
 */
class AppComponent(
    private val configModule: ConfigModule,
    private val apiModule: ApiModule,
    private val authModule: AuthModule,
    private val workModule: WorkModule,
    private val bookingModule: BookingModule,
    private val supportModule: SupportModule,
    private val contextModule: ContextModule,
    private val cacheModule: CacheModule,
    private val clockModule: ClockModule,
    private val databaseModule: DatabaseModule,
    private val dispatcherModule: DispatcherModule,
    private val geolocationModule: GeolocationModule,
    private val httpModule: HttpModule,
    private val jsonModule: JsonModule,
    private val localeModule: LocaleModule,
    private val mapModule: MapModule,
    private val messagingModule: MessagingModule,
    private val navigationModule: NavigationModule,
    private val notificationModule: NotificationModule,
    private val codecModule: CodecModule,
    private val platformModule: PlatformModule,
    private val paymentModule: PaymentModule,
    private val preferencesModule: PreferencesModule,
    private val profileModule: ProfileModule,
    private val repositoryModule: RepositoryModule,
    private val servicesModule: ServicesModule,
    private val remoteModule: RemoteModule,
    private val emojiModule: k_2,
    private val sessionModule: SessionModule,
    private val mediaModule: MediaModule,
    private val featureModule: FeatureModule,
    private val trackingModule: TrackingModule,
    private val useCaseModule: UseCaseModule,
    @Suppress("UNUSED_PARAMETER") marker: Any?
) : ComponentSupportBase(), FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // A getter: the application is read from the context module on each use.
    private val application get() = contextModule.application

    // Each wrapper is given this component and an id that SwitchingProvider must have a branch
    // for; what get() returns is cast to its type at every use below.
    private val activityProvider = DependencyHelper.wrapWithInjector(this, ACTIVITY_PROVIDER)
    private val placeBookingCoordinator = DependencyHelper.wrapWithInjector(this, PLACE_BOOKING_COORDINATOR)
    private val keyValueStore = DependencyHelper.wrapWithInjector(this, KEY_VALUE_STORE)
    private val loginRepository = DependencyHelper.wrapWithInjector(this, LOGIN_REPOSITORY)
    private val versionSupport = DependencyHelper.wrapWithInjector(this, VERSION_SUPPORT)
    private val store = DependencyHelper.wrapWithInjector(this, STORE)
    private val etaApi = DependencyHelper.wrapWithInjector(this, ETA_API)
    private val bookingApi = DependencyHelper.wrapWithInjector(this, BOOKING_API)
    private val bookingRepository = DependencyHelper.wrapWithInjector(this, BOOKING_REPOSITORY)
    private val addressSearch = DependencyHelper.wrapWithInjector(this, ADDRESS_SEARCH)
    private val recents = DependencyHelper.wrapWithInjector(this, RECENTS)
    // Made here rather than passed in; SwitchingProvider and FragmentComponent call its factory
    // methods directly.
    private val offerModule = modules.OfferModule()
    private val offersApi = DependencyHelper.wrapWithInjector(this, OFFERS_API)
    private val offerRepository = DependencyHelper.wrapWithInjector(this, OFFER_REPOSITORY)
    private val couponRepository = DependencyHelper.wrapWithInjector(this, COUPON_REPOSITORY)
    private val manageCouponsNavigator = DependencyHelper.wrapWithInjector(this, MANAGE_COUPONS_NAVIGATOR)
    private val prebookModule = modules.PrebookModule()
    private val prebookingApi = DependencyHelper.wrapWithInjector(this, PREBOOKING_API)
    private val favouriteRepository = DependencyHelper.wrapWithInjector(this, FAVOURITE_REPOSITORY)
    private val addFavouriteNavigator = DependencyHelper.wrapWithInjector(this, ADD_FAVOURITE_NAVIGATOR)
    private val manageFavouritesNavigator = DependencyHelper.wrapWithInjector(this, MANAGE_FAVOURITES_NAVIGATOR)
    private val currentLocation = DependencyHelper.wrapWithInjector(this, CURRENT_LOCATION)
    // One account part for the application. The lambdas defer the activity provider and the store
    // until the account part builds a lazy that needs them. FragmentComponent delegates its
    // account injectors to this property, so making the first fragment component builds it.
    private val account by lazy {
        AccountComponent(
            application, { activityProvider.get() as activityprovider.ActivityProvider }, { keyValueStore.get() as storage.KeyValueStore },
            apiModule, httpModule, profileModule, preferencesModule, featureModule, configModule, trackingModule,
        )
    }
    private val historyNavigator = DependencyHelper.wrapWithInjector(this, HISTORY_NAVIGATOR)
    // The lambdas and references delay the booking repository, the store, the payments part and
    // the address objects until the delivery part asks for them; every call of the offer lambda
    // makes a new FetchAndSaveOfferUseCase over the offer repository.
    private val delivery by lazy {
        DeliveryComponent(
            application, { activityProvider.get() as activityprovider.ActivityProvider }, { bookingRepository.get() as booking.BookingRepository },
            { keyValueStore.get() as storage.KeyValueStore }, apiModule, httpModule, profileModule, featureModule, trackingModule,
            ::addressSearch, ::addressUpdater, { payments.payments }, { offer.FetchAndSaveOfferUseCase(offers(), offers()) },
        )
    }
    // Payments' pairing is passed as a lambda, so building the ride part does not build the
    // payments part.
    internal val ride by lazy { RideComponent(application, apiModule, httpModule, trackingModule) { payments.pairing } }

    override fun inject(passengerAppApplication: PassengerAppApplication) {
        // The activity provider is set from the same binding the graph uses; the monitor gets the
        // HTTP client as a Kotlin lazy, so the client is built only when the monitor first reads
        // it.
        passengerAppApplication.activityProvider = activityProvider.get() as activityprovider.ActivityProvider
        // The HTTP client is wrapped in a Kotlin lazy, so it is built only when the monitor first
        // reads it.
        passengerAppApplication.monitor = trackingModule.monitor(lazy { httpModule.clientBuilder().build() }, configModule.buildConfig())
    }

    // A new activity component on each call; all of them share this component's bindings.
    fun activityComponent() = ActivityComponent(this)

    // Typed reads of wrapped bindings, used throughout SwitchingProvider.
    private fun bookings() = bookingRepository.get() as booking.BookingRepository

    private fun offers() = offerRepository.get() as fleet.OfferNetworkRepository

    private fun coupons() = couponRepository.get() as repository.CouponNetworkRepository

    /** The offer sheet's view model, in the current activity's (the booking host's) store. */
    private fun sharedOfferViewModel() = offerModule.sharedOfferViewModel(
        activityProvider.get().let { it as activityprovider.ActivityProvider }.activity!!.viewModelStore,
        ViewModelFactory(SwitchingProvider(this, OFFER_VIEW_MODEL))
    )

    // A new fragment component on each call; ActivityComponent's builder calls this for every
    // fragment component Hilt's bases ask for.
    fun fragmentComponent() = FragmentComponent(this)

    /** The payment methods' and pairing's part of the graph. */
    val payments by lazy {
        // The activity provider, booking repository, dispatcher and build config are read once, at
        // first access; later accesses reuse this instance.
        PaymentsComponent(
            application, activityProvider.get() as activityprovider.ActivityProvider, httpModule::clientBuilder,
            bookingRepository.get() as booking.BookingRepository, trackingModule.eventDispatcher(), configModule.buildConfig(), paymentModule,
        )
    }

    /** The pairing flow's navigator on the booking host (its BookingScreenView), one for the application. */
    fun pairingCoordinator(): app.pairing.tasks.PairingCoordinatorImpl = payments.pairingCoordinator

    /** The booking flow's navigator on the booking host, one for the application. */
    fun addressFlowNavigator() = placeBookingCoordinator.get() as navigation.AddressFlowNavigator

    /** The side menu's view model, which the booking host holds. */
    fun menuViewModelFactory() = account.menuViewModelFactory()

    /** The delivery flow's navigator on the booking host, one for the application. */
    fun deliveryCoordinator() = delivery.coordinator

    /** The history's navigator on the history host, one for the application. */
    fun historyNavigator() = historyNavigator.get() as HistoryNavigator

    /** The steps of the pre-booking edit that [fragment] (the edit or a screen above it) belongs to: the history's, or the booking host's. */
    fun editNavigator(fragment: Fragment): booking.BookingNavigator = if (fragment.activity is history.HistoryActivity) historyNavigator()
    else app.prebooking.PrebookingConfirmationNavigator(
        placeBookingCoordinator.get() as app.booking.coordinator.PlaceBookingCoordinatorImpl, activityProvider.get() as provider.ActivityProvider
    )

    /** The cancellation of the pre-booking just placed on the booking host (the backend's current booking). */
    private fun currentPrebookingCancellation() =
        app.prebooking.PrebookingCancellationRepository(prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, CURRENT_BOOKING)

    /** Makes each binding of the graph by its id. */
    class SwitchingProvider<T>(private val component: AppComponent, private val id: Int) : inject.Provider<T> {
        // The cast to T at the end of get() is unchecked: each id must build a value of the type
        // its caller casts it to, or the failure shows only at that caller.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = with(component) {
            // Ids must be distinct, since a when takes its first matching branch; an id with no
            // branch ends in an AssertionError carrying the id.
            when (id) {
                ACTIVITY_PROVIDER -> activityprovider.ActivityProvider()
                // The coordinator, its flow launcher and its location prompts all read the same
                // activity provider binding.
                PLACE_BOOKING_COORDINATOR -> app.booking.coordinator.PlaceBookingCoordinatorImpl(
                    activityProvider.get() as activityprovider.ActivityProvider,
                    app.flow.FlowLauncher(activityProvider.get() as activityprovider.ActivityProvider),
                    geolocationModule.locationPrompts(activityProvider.get() as provider.ActivityProvider)
                )
                KEY_VALUE_STORE -> sessionModule.keyValueStore(application)
                // Needs the key-value store binding, so asking for it first also builds the store.
                LOGIN_REPOSITORY -> authModule.loginRepository(
                    activityProvider.get() as activityprovider.ActivityProvider,
                    keyValueStore.get() as storage.KeyValueStore
                )
                VERSION_SUPPORT -> apiModule.versionSupport(httpModule.clientBuilder(), configModule.appConfig())
                STORE -> platformModule.store(application, activityProvider.get() as activityprovider.ActivityProvider)
                // Version support and the platform store both go in as update data sources, so the
                // splash screen checks both.
                SPLASH_VIEW_MODEL -> splash.SplashViewModel(
                    application,
                    versionSupport.get() as appupdate.ApplicationUpdateDataSource,
                    store.get() as appupdate.ApplicationUpdateDataSource
                )
                // One login navigator per view model; the completion and dismissal references both
                // wrap it.
                LOGIN_VIEW_MODEL -> navigationModule.loginNavigator(activityProvider.get() as activityprovider.ActivityProvider).let {
                    app.login.LoginViewModel(
                        application,
                        loginRepository.get() as repository.LoginRepository,
                        nav.LoginCompleteRef(it),
                        sessionModule.sessionSource(keyValueStore.get() as storage.KeyValueStore),
                        trackingModule.eventDispatcher(),
                        nav.DismissLoginRef(it)
                    )
                }
                // The home map's view model is assembled in bookingViewModel, below.
                BOOKING_VIEW_MODEL -> bookingViewModel()
                ETA_API -> app.module.ApiClientModuleF.provideApiClient(apiModule, u30.a0_2.a_2(httpModule.clientBuilder()))
                BOOKING_API -> app.module.ApiClientModuleC.provideApiClient(apiModule, u30.a0_2.a_2(httpModule.clientBuilder()))
                // The booking repository holds the booking API's provider, not a built API.
                BOOKING_REPOSITORY -> bookingModule.bookingRepository(bookingApi.get() as ye.Provider<tf.BookingApi>)
                ADDRESS_SEARCH -> apiModule.addressSearch(httpModule.clientBuilder())
                RECENTS -> apiModule.recents(httpModule.clientBuilder())
                OFFERS_API -> offerModule.offersApi(httpModule.clientBuilder())
                // Offers and bookings are combined here; OFFER_VIEW_MODEL and others read this
                // through offers().
                OFFER_REPOSITORY -> offerModule.offerRepository(offersApi.get() as ye.Provider<fleet.OffersApi>, bookings())
                COUPON_REPOSITORY -> offerModule.couponRepository(offerModule.couponApi(httpModule.clientBuilder()), bookings())
                MANAGE_COUPONS_NAVIGATOR -> offerModule.manageCouponsNavigator(activityProvider.get() as activityprovider.ActivityProvider)
                // The offer sheet's view model. It takes payments.googlePay, so the first offer
                // view model also builds the payments part; addressFlowNavigator and the
                // coordinator come from the same coordinator binding.
                OFFER_VIEW_MODEL -> offerModule.offerViewModel(
                    application, bookings(), offers(), coupons(), offersApi.get() as ye.Provider<fleet.OffersApi>,
                    apiModule.eta(etaApi.get() as ye.Provider<app.eta.EtaApi>), useCaseModule.saveBookingEta(bookings()),
                    keyValueStore.get() as storage.KeyValueStore, trackingModule.eventDispatcher(), addressFlowNavigator(),
                    placeBookingCoordinator.get() as app.booking.coordinator.PlaceBookingCoordinatorImpl, payments.googlePay,
                )
                // Gets a factory for OFFER_VIEW_MODEL so the list can reach the offer sheet's view
                // model.
                VEHICLE_LIST_VIEW_MODEL -> offerModule.vehicleListViewModel(
                    application, trackingModule.eventDispatcher(), offers(), coupons(), bookings(), addressFlowNavigator(),
                    ViewModelFactory(SwitchingProvider(this, OFFER_VIEW_MODEL)), activityProvider.get() as provider.ActivityProvider
                )
                // One notes repository fills three parameters, so all three views of the notes
                // share it.
                NOTES_VIEW_MODEL -> routing.BookingNotesRepository(bookings()).let { notes ->
                    di.ChatModule.provideRoutingViewModel(
                        bindings.ActivityScopeModule(), application, notes, notes, notes, trackingModule.eventDispatcher(),
                        addressFlowNavigator(), ViewModelFactory(SwitchingProvider(component, OFFER_VIEW_MODEL)),
                        activityProvider.get() as provider.ActivityProvider
                    )
                }
                // One custom-fields repository fills three parameters, built over the offers API's
                // provider and the bookings.
                CUSTOM_FIELDS_VIEW_MODEL -> tripsearch.BookingCustomFieldsRepository(offersApi.get() as ye.Provider<fleet.OffersApi>, bookings()).let {
                    di.ActivityViewModelModule.provideTripViewModel(
                        bindings.ActivityScopeModule(), application, it, it, trackingModule.eventDispatcher(), it, addressFlowNavigator(),
                        ViewModelFactory(SwitchingProvider(component, OFFER_VIEW_MODEL)), activityProvider.get() as provider.ActivityProvider
                    )
                }
                // The booking host's promo codes: closing them goes back to the offer sheet
                // through its shared view model, which needs a current activity, as
                // sharedOfferViewModel reads activity!!.
                OFFER_PROMO_CODES_VIEW_MODEL -> offerModule.promoCodesViewModel(
                    application, coupons(), trackingModule.eventDispatcher(),
                    offerModule.couponsDismissedFromOffer(addressFlowNavigator(), sharedOfferViewModel())
                )
                // The manage-coupons flow's promo codes: closing them finishes that flow through
                // its navigator.
                PROMO_CODES_VIEW_MODEL -> offerModule.promoCodesViewModel(
                    application, coupons(), trackingModule.eventDispatcher(),
                    (manageCouponsNavigator.get() as app.coupons.ManageCouponsNavigator)::finishFlow
                )
                PREBOOKING_API -> prebookModule.prebookingApi(httpModule.clientBuilder())
                // The pre-booking date sheet gets a new DateTimePickers over the activity provider
                // and the offer sheet's shared view model, so it too needs a current activity.
                PREBOOK_DATE_VIEW_MODEL -> prebookModule.dateSheetViewModel(
                    application, prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, bookings(),
                    trackingModule.eventDispatcher(), addressFlowNavigator(),
                    booking.date.DateTimePickers(activityProvider.get() as provider.ActivityProvider), sharedOfferViewModel()
                )
                // The booking host's flight tracker works on the bookings and closes through the
                // address flow navigator; an edited pre-booking takes the lambda in
                // FragmentComponent instead.
                PREBOOK_FLIGHT_VIEW_MODEL -> prebookModule.flightViewModel(
                    application, prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, bookings(),
                    trackingModule.eventDispatcher(), addressFlowNavigator(),
                    booking.date.DateTimePickers(activityProvider.get() as provider.ActivityProvider)
                )
                FAVOURITE_REPOSITORY -> apiModule.favourites(httpModule.clientBuilder())
                ADD_FAVOURITE_NAVIGATOR -> app.favourites.navigation.AddFavouriteNavigatorImpl(
                    activityProvider.get() as activityprovider.ActivityProvider
                )
                MANAGE_FAVOURITES_NAVIGATOR -> app.favourites.navigation.ManageFavouritesNavigatorImpl(
                    activityProvider.get() as activityprovider.ActivityProvider
                )
                // The navigator's navigate is passed as a bound reference, fixed when the view
                // model is made.
                ADD_FAVOURITE_FLOW_VIEW_MODEL -> favouriteflow.AddFavouriteFlowViewModel(
                    application, session(), addFavouriteNavigator()::navigate
                )
                MANAGE_FAVOURITES_VIEW_MODEL -> favouriteflow.ManageFavouritesViewModel(
                    application, session(), manageFavouritesNavigator(), favourites()
                )
                // Which flow saves the favourite is chosen once, when the view model is made, from
                // the activity current at that moment.
                FAVOURITE_ADDRESS_VIEW_MODEL -> favourites.FavouriteAddressViewModel(
                    application,
                    addressSearch.get() as search.SearchRepository,
                    if (inAddFavouriteFlow()) addFavouriteNavigator()::saveFavourite else manageFavouritesNavigator()::saveFavourite
                )
                FAVOURITE_NAME_VIEW_MODEL -> {
                    // The add flow ends with the confirm screen; the manage flow goes back to its list.
                    val done: () -> Unit =
                        if (inAddFavouriteFlow()) addFavouriteNavigator()::dismiss else manageFavouritesNavigator()::onFlowCompleted
                    // The same done callback is passed for both of the view model's callbacks.
                    app.favourites.confirm.FavouriteNameViewModel(
                        application, favourites(), done, done, trackingModule.eventDispatcher(),
                        // A custom favourite's name: 1 to 30 characters.
                        validation.EmailValidator { it.length in 1..30 }
                    )
                }
                // Update and delete are bound to the favourite repository read now; the edit
                // lambda opens the edit screen for the favourite's type.
                EDIT_FAVOURITE_VIEW_MODEL -> app.favourites.edit.EditFavouriteViewModel(
                    application,
                    favourites()::updateFavourite,
                    favourites()::deleteFavourite,
                    { manageFavouritesNavigator().editFavourite(it.type) },
                    manageFavouritesNavigator()::onFlowCompleted
                )
                FAVOURITE_ACTIONS_VIEW_MODEL -> di.ChatModule.provideContactViewModel(
                    di.ViewModelScopeModule(), application, addressFlowNavigator(), favourites(), trackingModule.eventDispatcher()
                )
                CURRENT_LOCATION -> geolocationModule.currentLocation(application)
                // The pickup address screen gets a factory for BOOKING_DETAILS_VIEW_MODEL and an
                // address view model whose destination-set action goes to the host's shared
                // destination view model.
                PICKUP_ADDRESS_VIEW_MODEL -> di.ActivityViewModelModule.provideProfileViewModel(
                    bindings.FragmentScopeModule(), application, activityProvider.get() as provider.ActivityProvider,
                    ViewModelFactory(SwitchingProvider(component, BOOKING_DETAILS_VIEW_MODEL)),
                    app.address.AddressViewModel(
                        application, addressSearch(), addressUpdater(),
                        app.booking.bindings.DestinationAddressSetAction(destinationViewModel())
                    ),
                    trackingModule.eventDispatcher()
                )
                // Built with a new address search and address updater each time.
                BOOKING_DETAILS_VIEW_MODEL -> app.booking.details.BookingDetailsViewModel(
                    application, trackingModule.eventDispatcher(), addressSearch(), addressUpdater()
                )
                // The destination view model gets a new SelectOfferUseCase over the bookings.
                DESTINATION_VIEW_MODEL -> destination.DestinationViewModel(application, addressFlowNavigator(), offerselection.SelectOfferUseCase(bookings()))
                // When the pickup is set, OnPickupAddressSetRef passes it to the host's shared
                // destination view model.
                PICKUP_SEARCH_VIEW_MODEL -> com.belronex.passengerapp.presentation.address.search.PickupAddressSearchViewModel(
                    application, addressSearch(), addressUpdater(), onPickupAddressSet = app.booking.bindings.OnPickupAddressSetRef(destinationViewModel())
                )
                // The destination search also reports to the shared destination view model.
                DESTINATION_SEARCH_VIEW_MODEL -> di.PrebookingModule.providePrebookingViewModel(
                    bindings.FragmentScopeModule(), application, addressSearch(), addressUpdater(), destinationViewModel()
                )
                // The via search reads the booking repository directly and reports to the shared
                // destination view model.
                VIA_SEARCH_VIEW_MODEL -> com.belronex.passengerapp.presentation.address.search.ViaAddressSearchViewModel(
                    application, addressSearch(), bookingRepository.get() as booking.BookingRepository,
                    app.booking.bindings.OnViaSetRef(destinationViewModel())
                )
                // The history host's navigator, built over the activity provider.
                HISTORY_NAVIGATOR -> HistoryNavigator(activityProvider.get() as activityprovider.ActivityProvider)
                // The history list and its details both use the booking repository and the history
                // navigator binding.
                HISTORY_VIEW_MODEL -> HistoryModule.provideHistoryViewModel(
                    application, bookingRepository.get() as booking.BookingRepository, trackingModule.eventDispatcher(), historyNavigator()
                )
                HISTORY_DETAILS_VIEW_MODEL -> HistoryModule.provideHistoryDetailsViewModel(
                    application, bookingRepository.get() as booking.BookingRepository, trackingModule.eventDispatcher(), historyNavigator()
                )
                else -> throw AssertionError(id)
            } as T
        }
    }

    // A new session source over the key-value store on each call.
    private fun session() = sessionModule.sessionSource(keyValueStore.get() as storage.KeyValueStore)

    private fun favourites() = favouriteRepository.get() as favourites.FavouriteRepository

    private fun addFavouriteNavigator() = addFavouriteNavigator.get() as app.favourites.navigation.AddFavouriteNavigator

    private fun manageFavouritesNavigator() =
        manageFavouritesNavigator.get() as app.favourites.navigation.ManageFavouritesNavigator

    /** Whether the current activity is the add-favourite flow's (else the favourites' screens are the manage flow's). */
    private fun inAddFavouriteFlow() =
        (activityProvider.get() as activityprovider.ActivityProvider).activity is AddFavouriteFlowActivity

    /** The store of the booking host, which keeps the view models its screens share. */
    private fun activityStore() = (activityProvider.get() as provider.ActivityProvider).activity!!.viewModelStore

    /** The booking flow's addresses, shared by the host's screens. */
    private fun destinationViewModel() = app.booking.bindings.DestinationViewModelProvider(
        activityStore(), ViewModelFactory(SwitchingProvider(this, DESTINATION_VIEW_MODEL))
    )()

    // Unlike the addressSearch property, which is the search repository binding, this makes a new
    // AddressSearch on each call, combining that repository, the recents, the favourites and the
    // address flow navigator.
    private fun addressSearch() = app.address.AddressSearch(
        application, addressSearch.get() as search.SearchRepository, recents.get() as datasource.RecentsDataSource,
        favourites(), addressFlowNavigator()
    )

    // A new address updater over the booking repository on each call.
    private fun addressUpdater() = useCaseModule.bookingAddressUpdater(bookingRepository.get() as booking.BookingRepository)

    /** The home map's view model, on the booking host: the booking's use cases, the location and its prompts. */
    private fun bookingViewModel(): ad.BookingViewModel {
        // The repository and the location are read once and shared by the several use cases built
        // from them below.
        val repository = bookingRepository.get() as booking.BookingRepository
        val location = currentLocation.get() as currentlocation.CurrentLocationUseCase
        // The arguments follow provideDeliveryViewModel's parameter order; each view model gets
        // its own DataStream of ETA estimates.
        return di.CoreModule.provideDeliveryViewModel(
            di.ViewModelScopeModule(),
            application,
            dependencies.ViewModelDependencies(),
            mapModule.drivers(),
            useCaseModule.bookingInProgress(repository),
            useCaseModule.loadBookingDraft(repository),
            useCaseModule.saveBookingDraft(repository),
            geolocationModule.locationFailure(location),
            location,
            useCaseModule.reverseGeocode(addressSearch.get() as search.SearchRepository),
            useCaseModule.eta(apiModule.eta(etaApi.get() as ye.Provider<app.eta.EtaApi>)),
            preferencesModule.userPreferences(),
            addressFlowNavigator(),
            app.booking.eta.SaveEtaEstimate(useCaseModule.saveBookingEta(repository)),
            stream.DataStream<navigation.EtaEstimate>(),
            trackingModule.eventDispatcher(),
        )
    }

    /** The activities' component: fills each activity's view model factory. */
    class ActivityComponent(private val component: AppComponent) : ActivityComponentBase() {
        /** Builds the fragment component that Hilt's fragment bases ask the activity for. */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            // The fragment is ignored: the builder returns itself, and build makes a new fragment
            // component each time.
            override fun fragment(fragment: Fragment) = this

            override fun build() = component.fragmentComponent()
        }

        override fun inject(activity: SplashActivity) {
            // Each host gets a factory for its own id; the view model is made only when the
            // factory is asked.
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, SPLASH_VIEW_MODEL))
        }

        override fun inject(activity: LoginActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, LOGIN_VIEW_MODEL))
        }

        override fun inject(activity: BookingActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, BOOKING_VIEW_MODEL))
        }

        override fun inject(activity: payments.PaymentsActivity) {
            // The payments host uses the same view model id as the booking host.
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, BOOKING_VIEW_MODEL))
        }

        fun inject(activity: app.coupons.ManageCouponsActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, BOOKING_VIEW_MODEL))
            // The navigator comes from the MANAGE_COUPONS_NAVIGATOR binding, the same one
            // PROMO_CODES_VIEW_MODEL's finish callback is taken from.
            activity.navigator = component.manageCouponsNavigator.get() as app.coupons.ManageCouponsNavigator
        }

        fun inject(activity: AddFavouriteFlowActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, ADD_FAVOURITE_FLOW_VIEW_MODEL))
        }

        fun inject(activity: ManageFavouritesFlowActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, MANAGE_FAVOURITES_VIEW_MODEL))
        }

        /**
         * The account's activities are handed to the lazy account part, building it on first use.
         */
        override fun inject(activity: account.AccountActivity) = component.account.inject(activity)

        fun inject(activity: app.onboarding.OnboardingActivity) = component.account.inject(activity)

        /**
         * The default-tip screen is handed to the lazy ride part.
         */
        internal fun inject(activity: app.settip.DefaultTipActivity) = component.ride.inject(activity)

        override fun inject(activity: HistoryActivity) {
            activity.viewModelFactory = ViewModelFactory(SwitchingProvider(component, HISTORY_VIEW_MODEL))
        }
    }

    /**
     * The fragments' component: fills each fragment's view model factory. [inject] hands a fragment
     * to the inject method for its own class, which the fragment's injector interface (one of those
     * FragmentComponentBase lists) declares and this class implements; a fragment without one is
     * left as it is.
     */
    class FragmentComponent(private val component: AppComponent) : FragmentComponentBase(),
        dagger.hilt.android.components.FragmentComponent, app.onboarding.OnboardingFragmentInjector by component.account,
        profile.ProfileFragmentInjector by component.account, profile.ProfileEditFragmentInjector by component.account,
        profile.ProfileDetailsFragmentInjector by component.account, about.AboutFragmentInjector by component.account,
        menu.MenuFragmentInjector by component.account, elnovia.RideFragmentInjector by component.ride {
        /**
         * Picks an inject method by reflection: javaClass.methods lists the public methods,
         * including those delegated to the account and ride parts. The parameter must be exactly
         * the fragment's class, so an OfferFragment goes to inject(OfferFragment), while a
         * subclass of a listed fragment finds no match and gets no factory.
         */
        fun inject(fragment: Fragment) {
            javaClass.methods.firstOrNull {
                it.name == "inject" && it.parameterTypes.singleOrNull() == fragment.javaClass
            }?.invoke(this, fragment)
        }

        /** The destination that [fragment]'s nav host shows now; null outside a nav host. */
        private fun destinationOf(fragment: Fragment) =
            runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(fragment).currentDestination?.id }.getOrNull()

        /** The payment methods list, made for the selector it is shown as: the delivery's, the offer sheet's, or the payments' own. */
        fun inject(fragment: payments.PaymentMethodsFragment) =
            when (destinationOf(fragment)) {
                // The delivery's payment selector is filled by the delivery part.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_delivery_payment_selector -> component.delivery.inject(fragment)
                // The offer sheet's selector gets a factory for OFFER_VIEW_MODEL and the address
                // flow navigator, so a picked method reaches the offer sheet.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_offer_payment_selector ->
                    component.payments.inject(fragment, ViewModelFactory(SwitchingProvider(component, OFFER_VIEW_MODEL)), component.addressFlowNavigator())
                else -> component.payments.inject(fragment)
            }

        /** A card's actions, made for the selector that opened them: the delivery's, the offer sheet's, or the payments' and the pairing's. */
        fun inject(fragment: payments.CreditCardActionsFragment) =
            when (destinationOf(fragment)) {
                // The delivery's card actions are filled by the delivery part.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_delivery_credit_card_actions -> component.delivery.inject(fragment)
                // The offer sheet's card actions get the address flow navigator to return to the
                // sheet.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_booking_offer_credit_card_actions ->
                    component.payments.inject(fragment, component.addressFlowNavigator())
                else -> component.payments.inject(fragment)
            }

        /** The card form: the booking host's (the offer sheet checks a card again), the delivery's, or the payments' and the pairing's. */
        fun inject(fragment: payments.CardDetailsFragment) =
            when (destinationOf(fragment)) {
                // The booking host's card edit gets the offer sheet's factory and the address flow
                // navigator.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_booking_edit_card ->
                    component.payments.inject(fragment, ViewModelFactory(SwitchingProvider(component, OFFER_VIEW_MODEL)), component.addressFlowNavigator())
                // The delivery's card edit is filled by the delivery part.
                com.lehweride2.passengerapp.booking.R.id.nav_graph_delivery_edit_card -> component.delivery.inject(fragment)
                else -> component.payments.inject(fragment)
            }

        /**
         * The pairing screens are filled by the payments part alone.
         */
        fun inject(fragment: com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment) =
            component.payments.inject(fragment)

        fun inject(fragment: com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment) =
            component.payments.inject(fragment)

        fun inject(fragment: com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment) =
            component.payments.inject(fragment)

        // The offer sheet and what it opens.
        fun inject(fragment: com.belronex.booking.presentation.offer.OfferFragment) {
            // The offer sheet gets OFFER_VIEW_MODEL, the same id the views it opens use to reach
            // it.
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, OFFER_VIEW_MODEL))
        }

        fun inject(fragment: app.dorlevan.DorleVanListFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, VEHICLE_LIST_VIEW_MODEL))
        }

        fun inject(fragment: routingscreen.NotesFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, NOTES_VIEW_MODEL))
        }

        fun inject(fragment: tripscreen.CustomFieldsFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, CUSTOM_FIELDS_VIEW_MODEL))
        }

        // The pre-booking's screens.
        fun inject(fragment: app.prebook.PreBookDateTimePickerDialog) {
            // The date picker's view model comes from the PREBOOK_DATE_VIEW_MODEL binding.
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, PREBOOK_DATE_VIEW_MODEL))
        }

        fun inject(fragment: caltarix.FlightTrackerDialog) {
            // When the dialog edits a pre-booking, the flight view model works on the edit's trip
            // repository, and its close callback first updates the edit, then goes back on
            // whichever host shows it; without an edit, the booking host's binding is used.
            fragment.viewModelFactory = fragment.editedPrebooking()?.let { edit ->
                ViewModelFactory(inject.Provider {
                    with(component) {
                        prebookModule.flightViewModel(
                            application, prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, edit.tripRepository,
                            trackingModule.eventDispatcher(), {
                                edit.onFlightInfoUpdated()
                                // Checked when the callback runs: the booking host closes through
                                // the address flow navigator, any other host through the history
                                // navigator.
                                if (fragment.activity is BookingActivity) addressFlowNavigator().onCaltaRixDismissed() else historyNavigator().back()
                            },
                            booking.date.DateTimePickers(activityProvider.get() as provider.ActivityProvider)
                        )
                    }
                })
            } ?: ViewModelFactory(SwitchingProvider(component, PREBOOK_FLIGHT_VIEW_MODEL))
        }

        fun inject(fragment: coupon.list.PromoCodeListFragment) {
            // Decided at inject time; requireActivity throws if the fragment is not attached.
            val inBookingHost = fragment.requireActivity() is BookingActivity
            fragment.viewModelFactory = ViewModelFactory(
                SwitchingProvider(component, if (inBookingHost) OFFER_PROMO_CODES_VIEW_MODEL else PROMO_CODES_VIEW_MODEL)
            )
        }

        fun inject(fragment: FavouriteAddressFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, FAVOURITE_ADDRESS_VIEW_MODEL))
        }

        fun inject(fragment: FavouriteNameFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, FAVOURITE_NAME_VIEW_MODEL))
        }

        fun inject(fragment: EditFavouriteFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, EDIT_FAVOURITE_VIEW_MODEL))
        }

        fun inject(fragment: HistoryFavouriteActionsBottomSheetFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, FAVOURITE_ACTIONS_VIEW_MODEL))
        }

        // The confirmation of a pre-booking just placed (or a delivery scheduled), made by di.ReportModule; its cancel button opens the reasons.
        fun inject(fragment: com.belronex.booking.presentation.prebooking.PreBookingConfirmationFragment) = with(component) {
            // Read once, so the cancel button and the view model hold the same coordinator.
            val coordinator = placeBookingCoordinator.get() as app.booking.coordinator.PlaceBookingCoordinatorImpl
            fragment.onCancel = coordinator::goToPrebookingConfirmationCancellationReasons
            fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                // Prices are formatted by a FareFormatter over a PriceFormatter, and the fares
                // come from the bookings, the offers and the delivery part's fares.
                di.ReportModule.provideFilterViewModel(
                    bindings.FragmentScopeModule(), application, coordinator, app.format.LongDateFormatter, app.format.AppHelpers(),
                    pricing.FareFormatter(app.format.PriceFormatter(application)), offers(), addressselection.BookingAddressResolver(bookings()),
                    trackingModule.eventDispatcher(), fare.BookingFareRepository(bookings(), offers(), delivery.fares)
                )
            })
        }

        fun inject(fragment: PickupAddressFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, PICKUP_ADDRESS_VIEW_MODEL))
        }

        override fun inject(fragment: SearchHistoryEditPrebookingPickupAddressFragment) {
            // While a pre-booking is being edited, the pickup search writes to the edit's trip
            // repository; after setting the pickup on the edit it closes through
            // editNavigator(fragment), chosen when the callback runs.
            fragment.viewModelFactory = fragment.editedPrebooking()?.let { edit ->
                ViewModelFactory(inject.Provider {
                    com.belronex.passengerapp.presentation.address.search.PickupAddressSearchViewModel(
                        component.application, component.addressSearch(), app.prebooking.EditedAddressUpdater(edit.tripRepository)
                    ) { bindings.OnPickupAddressSetRef(edit)(); component.editNavigator(fragment).onPickupAddressDismissed() }
                })
            } ?: ViewModelFactory(SwitchingProvider(component, PICKUP_SEARCH_VIEW_MODEL))
        }

        override fun inject(fragment: SearchHistoryEditPrebookingDestinationAddressFragment) {
            // Like the pickup search, the edit's destination is set first, then the screen closes
            // through the navigator for the fragment's host.
            fragment.viewModelFactory = fragment.editedPrebooking()?.let { edit ->
                ViewModelFactory(inject.Provider {
                    com.belronex.passengerapp.presentation.address.search.DestinationAddressSearchViewModel(
                        component.application, component.addressSearch(), app.prebooking.EditedAddressUpdater(edit.tripRepository)
                    ) { bindings.OnDestinationAddressSetRef(edit)(); component.editNavigator(fragment).onDestinationAddressDismissed() }
                })
            } ?: ViewModelFactory(SwitchingProvider(component, DESTINATION_SEARCH_VIEW_MODEL))
        }

        override fun inject(fragment: SearchHistoryEditPrebookingViaAddressFragment) {
            // The via search writes to the edit's trip repository and calls the edit's onViaSet
            // before closing.
            fragment.viewModelFactory = fragment.editedPrebooking()?.let { edit ->
                ViewModelFactory(inject.Provider {
                    com.belronex.passengerapp.presentation.address.search.ViaAddressSearchViewModel(
                        component.application, component.addressSearch(), edit.tripRepository
                    ) { edit.onViaSet(); component.editNavigator(fragment).onPickupAddressDismissed() }
                })
            } ?: ViewModelFactory(SwitchingProvider(component, VIA_SEARCH_VIEW_MODEL))
        }

        /**
         * The delivery screens are handed to the lazy delivery part.
         */
        fun inject(fragment: com.belronex.booking.presentation.delivery.DeliveryOrderFragment) = component.delivery.inject(fragment)

        fun inject(fragment: com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment) =
            component.delivery.inject(fragment)

        fun inject(fragment: com.belronex.booking.presentation.address.search.SearchDeliveryDestinationAddressFragment) =
            component.delivery.inject(fragment)

        fun inject(fragment: com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment) =
            component.delivery.inject(fragment)
        @JvmName("inject")
        internal fun inject(fragment: com.belronex.booking.presentation.paymentauth.PaymentAuthorizationFragment) =
            component.ride.inject(fragment, component.addressFlowNavigator())

        fun inject(fragment: HistoryDetailsFragment) {
            fragment.viewModelFactory = ViewModelFactory(SwitchingProvider(component, HISTORY_DETAILS_VIEW_MODEL))
            // The navigator comes from the same history navigator binding the history details view
            // model is built with.
            fragment.navigator = component.historyNavigator()
        }

        // The reasons to cancel a pre-booking: the history's (by its id), or the booking host's, from the confirmation of the one just placed.
        fun inject(fragment: historydetails.PrebookingCancellationFragment) = with(component) {
            // On the booking host the reasons cancel the current booking through
            // currentPrebookingCancellation; return@with skips the history branch.
            if (fragment.activity is BookingActivity) {
                fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                    app.module.ServiceModuleH.createSecondaryService(
                        app.booking.bindings.ViewModelServiceModule(), application, addressFlowNavigator(),
                        currentPrebookingCancellation(),
                        trackingModule.eventDispatcher()
                    )
                })
                return@with
            }
            // Read once, at inject time; requireArguments throws if the fragment has no arguments.
            val bookingId = historydetails.HistoryDetailsArgs.fromBundle(fragment.requireArguments()).bookingId
            fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                HistoryModule.providePrebookingCancellationViewModel(
                    application, prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, bookingId,
                    trackingModule.eventDispatcher(), historyNavigator()
                )
            })
        }

        // The history's edit of a pre-booking (by its id), or the booking host's edit of the one just placed.
        fun inject(fragment: app.prebooking.EditPrebookingFragment) = with(component) {
            // Null when the fragment has no arguments or no bookingId in them, and passed on as it
            // is; the activity provider and the navigator are read now, at inject time, not when
            // the view model is made.
            val bookingId = fragment.arguments?.getString("bookingId")
            val activities = activityProvider.get() as provider.ActivityProvider
            val navigator = editNavigator(fragment)
            fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                prebookModule.editViewModel(
                    application, bookingRepository.get() as booking.BookingRepository, offersApi.get() as ye.Provider<fleet.OffersApi>,
                    prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, bookingId, activities, navigator, trackingModule.eventDispatcher()
                )
            })
        }

        fun inject(fragment: historydetails.PrebookingCustomCancellationReasonFragment) = with(component) {
            if (fragment.activity is BookingActivity) {
                fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                    // A lateinit var, so the callback can read the view model it belongs to. The
                    // constructor must not call the callback, or reading viewModel throws
                    // UninitializedPropertyAccessException.
                    lateinit var viewModel: app.cancellationreason.RideCustomCancellationReasonViewModel
                    viewModel = app.cancellationreason.RideCustomCancellationReasonViewModel(application, app.validation.TextValidator(), {
                        // Closes only when the cancellation went through.
                        if (viewModel.isCancelled) addressFlowNavigator().dismissAddressFromPickup()
                    }, currentPrebookingCancellation())
                    viewModel
                })
                return@with
            }
            // From the history, the custom reason cancels the pre-booking whose id the arguments
            // carry; requireArguments throws when there are none.
            val bookingId = historydetails.HistoryDetailsArgs.fromBundle(fragment.requireArguments()).bookingId
            fragment.viewModelFactory = ViewModelFactory(inject.Provider {
                HistoryModule.providePrebookingCustomCancellationReasonViewModel(
                    application, prebookingApi.get() as network.Provider<app.prebooking.PrebookingApi>, bookingId, historyNavigator()
                )
            })
        }
    }

    /** Hilt's flag of the fragments' context fix: none is set, so the fix stays on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    companion object {
        // The ids only need to be distinct, since SwitchingProvider switches on them and ends in
        // an AssertionError for an id with no branch; their order and gaps do not matter.
        private const val ACTIVITY_PROVIDER = 0
        private const val PLACE_BOOKING_COORDINATOR = 40
        private const val KEY_VALUE_STORE = 1
        private const val LOGIN_REPOSITORY = 2
        private const val VERSION_SUPPORT = 3
        private const val STORE = 4
        private const val SPLASH_VIEW_MODEL = 5
        private const val LOGIN_VIEW_MODEL = 6
        private const val BOOKING_VIEW_MODEL = 7
        private const val ETA_API = 8
        private const val BOOKING_API = 9
        private const val BOOKING_REPOSITORY = 10
        private const val ADDRESS_SEARCH = 11
        private const val RECENTS = 12
        private const val OFFERS_API = 90
        private const val OFFER_REPOSITORY = 91
        private const val COUPON_REPOSITORY = 92
        private const val MANAGE_COUPONS_NAVIGATOR = 93
        private const val OFFER_VIEW_MODEL = 94
        private const val VEHICLE_LIST_VIEW_MODEL = 95
        private const val NOTES_VIEW_MODEL = 96
        private const val CUSTOM_FIELDS_VIEW_MODEL = 97
        private const val OFFER_PROMO_CODES_VIEW_MODEL = 98
        private const val PROMO_CODES_VIEW_MODEL = 99
        private const val PREBOOKING_API = 160
        private const val PREBOOK_DATE_VIEW_MODEL = 161
        private const val PREBOOK_FLIGHT_VIEW_MODEL = 162
        private const val FAVOURITE_REPOSITORY = 60
        private const val ADD_FAVOURITE_NAVIGATOR = 61
        private const val MANAGE_FAVOURITES_NAVIGATOR = 62
        private const val ADD_FAVOURITE_FLOW_VIEW_MODEL = 63
        private const val MANAGE_FAVOURITES_VIEW_MODEL = 64
        private const val FAVOURITE_ADDRESS_VIEW_MODEL = 65
        private const val FAVOURITE_NAME_VIEW_MODEL = 66
        private const val EDIT_FAVOURITE_VIEW_MODEL = 67
        private const val FAVOURITE_ACTIONS_VIEW_MODEL = 68
        private const val CURRENT_LOCATION = 50
        private const val PICKUP_ADDRESS_VIEW_MODEL = 51
        private const val BOOKING_DETAILS_VIEW_MODEL = 52
        private const val DESTINATION_VIEW_MODEL = 53
        /** The backend's id of the current booking (the pre-booking just placed on the booking host). */
        private const val CURRENT_BOOKING = "current"
        private const val PICKUP_SEARCH_VIEW_MODEL = 54
        private const val DESTINATION_SEARCH_VIEW_MODEL = 55
        private const val VIA_SEARCH_VIEW_MODEL = 56
        private const val HISTORY_NAVIGATOR = 41
        private const val HISTORY_VIEW_MODEL = 42
        private const val HISTORY_DETAILS_VIEW_MODEL = 43

        /** The graph of the application that [activity] runs in. */
        fun of(activity: Activity) = (activity.application as PassengerApplicationBase).generatedComponent() as AppComponent
    }
}
