/*
 * Builds the rating view model and the booking screen view model, writing every type fully
 * qualified with no imports. Both methods read the current activity and pass its ViewModelStore
 * (null when there is no activity) to a binding class. They resolve a view model through it and
 * bind one callback to that view model, while the other callbacks wrap the AddressFlowNavigator.
 * The resolved value is fetched and cast inside the call, so that view model must be obtainable
 * when these factories run.
 */
package app.module;

public final class ServiceModuleE implements ev.d_2 {

    /**
     * SecondViewModelLazy yields the BookingDetailsViewModel that JeRefreshRef is bound to. The
     * lookup and the cast both happen before RatingViewModel is constructed.
     */
    public static rating.RatingViewModel createCoreService(
            app.booking.bindings.CoreServiceModule coreServiceModule,
            android.app.Application application,
            provider.ActivityProvider activityProvider,
            app.di.ViewModelFactory factory,
            app.repository.RideRepository rideStore,
            rating.RatingRepository rideSettings,
            tripnotify.TripNotifier rideNotifier,
            tracking.EventDispatcher eventDispatcher,
            storage.KeyValueStore subscriptionStore,
            tracking.EventDispatcher analyticsTracker,
            navigation.AddressFlowNavigator flowNavigator) {
        androidx.activity.ComponentActivity componentActivity = activityProvider.getActivity();
        androidx.lifecycle.ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        ov.h_2 lazy = gy.e_2.l(new app.booking.bindings.SecondViewModelLazy(viewModelStore, factory));
        app.booking.bindings.FoRatingDismissedRef foRatingDismissedRef = new app.booking.bindings.FoRatingDismissedRef(flowNavigator);
        app.booking.bindings.JeRefreshRef jeRefreshRef = new app.booking.bindings.JeRefreshRef(((app.booking.details.BookingDetailsViewModel) ((ov.n_2) lazy).getValue()));
        app.booking.bindings.StoreRatingPromptRef storeRatingPromptRef = new app.booking.bindings.StoreRatingPromptRef(flowNavigator);
        // RatingViewModel takes rideSettings before rideStore, the reverse of the parameter list,
        // and receives storeRatingPromptRef through a raw Function1 cast.
        return new rating.RatingViewModel(application, rideSettings, rideStore, eventDispatcher, foRatingDismissedRef, (kotlin.jvm.functions.Function1) storeRatingPromptRef);
    }

    public static app.dorlevan.BookingScreenViewModel createViewModelService(
            app.booking.bindings.ViewModelServiceModule viewModelServiceModule,
            android.app.Application application,
            tracking.EventDispatcher eventDispatcher,
            fleet.VehiclesRepository vehicleDataSource,
            currentoffer.CurrentOfferRepository vehicleStore,
            offers.OffersRepository vehicleDetailsRepository,
            driver.FetchDriverUseCase vehicleRepository,
            bookingdate.GetBookingDateUseCase getBookingDateUseCase,
            offerrepository.OfferRepository offerRepository,
            fare.FareFormatter fareFormatter,
            app.format.IntegerFormatter integerFormatter,
            app.format.DoubleFormatter doubleFormatter,
            navigation.AddressFlowNavigator flowNavigator,
            app.di.ViewModelFactory factory,
            provider.ActivityProvider activityProvider) {
        androidx.activity.ComponentActivity componentActivity = activityProvider.getActivity();
        androidx.lifecycle.ViewModelStore viewModelStore = componentActivity == null ? null : componentActivity.getViewModelStore();
        // ScreenViewModelLoader resolves an OfferViewModelImpl, and the cast on the next line
        // throws ClassCastException for any other type.
        ov.h_2 lazy = gy.e_2.l(new app.booking.bindings.ScreenViewModelLoader(viewModelStore, factory));
        app.booking.bindings.OfferSelectedAction offerSelectedAction = new app.booking.bindings.OfferSelectedAction(((app.offer.OfferViewModelImpl) ((ov.n_2) lazy).getValue()));
        app.booking.bindings.OfferListDismissedAction offerListDismissedAction = new app.booking.bindings.OfferListDismissedAction(flowNavigator);
        // Thirteen arguments in parameter order, with the two callbacks last: selection bound to
        // the offer view model and dismissal bound to the navigator.
        return new app.dorlevan.BookingScreenViewModel(application, eventDispatcher, vehicleDataSource, vehicleStore, vehicleDetailsRepository, vehicleRepository, getBookingDateUseCase, offerRepository, fareFormatter, integerFormatter, doubleFormatter, offerSelectedAction, offerListDismissedAction);
    }

}
