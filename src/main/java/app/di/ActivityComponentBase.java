/*
 * The abstract base of the activity-level component. It gathers the injector interfaces of the
 * listed activities and the activity-scoped view-model entry point, so a single component instance
 * can inject any of these activities.
 */
package app.di;

public abstract class ActivityComponentBase implements splash.SplashActivityInjector, main.MainActivityInjector,
        booking.BookingActivityInjector, booking.BookingSummaryActivityInjector, account.AccountActivityInjector,
        payments.PaymentsActivityInjector, promotions.PromotionsActivityInjector, history.HistoryActivityInjector,
        auth.AuthActivityInjector, auth.LoginActivityInjector, auth.SignUpActivityInjector,
        settings.SettingsActivityInjector, help.HelpActivityInjector, tracking.TrackingActivityInjector,
        trips.TripsActivityInjector, componententry.ViewModelEntryPoints.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, hiltsupport.ComponentMarker {
}
