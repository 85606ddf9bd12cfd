/*
 * The abstract base of the fragment-level component. It implements the injector interface of each
 * listed fragment together with the fragment-scoped view-model entry point, so one component
 * instance can inject any of these fragments. A fragment whose injector interface is not in this
 * list cannot have the component cast to that injector, so any newly injected fragment needs its
 * interface added here.
 */
package app.di;

public abstract class FragmentComponentBase implements app.presentation.fragment.DestinationAddressFragmentInjector,
        app.presentation.fragment.PickupAddressFragmentInjector, app.presentation.fragment.ViaAddressFragmentInjector,
        journey.JourneyFragmentInjector, addresses.AddressListFragmentInjector,
        addresses.AddressSearchFragmentInjector, addresses.AddressMapFragmentInjector,
        addresses.AddressPickerFragmentInjector, vehicles.VehicleFragmentInjector,
        app.favourites.edit.EditFavouriteFragmentInjector, favourites.FavouritesFragmentInjector,
        wallet.WalletFragmentInjector, profile.ProfileFragmentInjector, profile.ProfileEditFragmentInjector,
        profile.ProfileDetailsFragmentInjector, profile.ProfileSettingsFragmentInjector,
        profile.ProfileSummaryFragmentInjector, receipts.ReceiptListFragmentInjector,
        receipts.ReceiptDetailFragmentInjector, promocodes.PromoCodeFragmentInjector,
        notifications.NotificationsFragmentInjector, language.LanguageFragmentInjector,
        terms.TermsFragmentInjector, about.AboutFragmentInjector, app.onboarding.OnboardingFragmentInjector,
        signin.SignInFragmentInjector, signin.VerificationFragmentInjector, signin.RegistrationFragmentInjector,
        signin.PasswordResetFragmentInjector, contact.ContactFragmentInjector,
        bookingdetails.BookingDetailsFragmentInjector, cancellation.CancellationFragmentInjector,
        driver.DriverFragmentInjector, fare.FareFragmentInjector, schedule.ScheduleFragmentInjector,
        tips.TipFragmentInjector, trips.TripListFragmentInjector, trips.TripDetailFragmentInjector,
        feedback.FeedbackFragmentInjector, componententry.ViewModelEntryPoints.FragmentEntryPoint,
        hiltsupport.ComponentMarker {
}
