/*
 * The base Application class that owns the Hilt application component manager and injects the
 * application object at start-up. The manager receives a supplier that, when the component is
 * first needed, creates one instance of each listed module and passes them all to the AppComponent
 * constructor. generatedComponent returns whatever the manager holds. onCreate casts that result
 * to ApplicationInjector and injects the application before calling super.
 */
package app.di;

import android.app.Application;

import com.belronex.passengerapp.PassengerAppApplication;

public abstract class PassengerApplicationBase extends Application implements hiltsupport.GeneratedComponentHolder {
    /**
     * Holds the component manager for the whole application. The supplier passed in builds the
     * component and is fixed once this object is constructed.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager onRequestPermissionsResult = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            // Only the context module takes an argument, the application itself; every other
            // module uses its no-argument constructor.
            appcontext.ContextModule contextModule = new appcontext.ContextModule(PassengerApplicationBase.this);
            config.ConfigModule configModule = new config.ConfigModule();
            modules.ApiModule apiModule = new modules.ApiModule();
            modules.AuthModule authModule = new modules.AuthModule();
            work.WorkModule workModule = new work.WorkModule();
            modules.BookingModule bookingModule = new modules.BookingModule();
            support.SupportModule supportModule = new support.SupportModule();
            modules.CacheModule cacheModule = new modules.CacheModule();
            modules.ClockModule clockModule = new modules.ClockModule();
            modules.DatabaseModule databaseModule = new modules.DatabaseModule();
            modules.DispatcherModule dispatcherModule = new modules.DispatcherModule();
            modules.GeolocationModule geolocationModule = new modules.GeolocationModule();
            modules.HttpModule httpModule = new modules.HttpModule();
            modules.JsonModule jsonModule = new modules.JsonModule();
            modules.LocaleModule localeModule = new modules.LocaleModule();
            modules.MapModule mapModule = new modules.MapModule();
            modules.MessagingModule messagingModule = new modules.MessagingModule();
            modules.NavigationModule navigationModule = new modules.NavigationModule();
            modules.NotificationModule notificationModule = new modules.NotificationModule();
            codec.CodecModule codecModule = new codec.CodecModule();
            platform.PlatformModule platformModule = new platform.PlatformModule();
            modules.PaymentModule paymentModule = new modules.PaymentModule();
            modules.PreferencesModule preferencesModule = new modules.PreferencesModule();
            modules.ProfileModule profileModule = new modules.ProfileModule();
            modules.RepositoryModule repositoryModule = new modules.RepositoryModule();
            platform.ServicesModule servicesModule = new platform.ServicesModule();
            remote.RemoteModule remoteModule = new remote.RemoteModule();
            androidx.emoji2.text.k_2 emojiModule = new androidx.emoji2.text.k_2();
            modules.SessionModule sessionModule = new modules.SessionModule();
            media.MediaModule mediaModule = new media.MediaModule();
            features.FeatureModule featureModule = new features.FeatureModule();
            modules.TrackingModule trackingModule = new modules.TrackingModule();
            modules.UseCaseModule useCaseModule = new modules.UseCaseModule();
            // The arguments are positional and do not follow the order in which the modules were
            // created, so the context module goes seventh. The trailing null fills the
            // constructor's last parameter.
            return new AppComponent(configModule, apiModule, authModule, workModule, bookingModule, supportModule,
                    contextModule, cacheModule, clockModule, databaseModule, dispatcherModule, geolocationModule,
                    httpModule, jsonModule, localeModule, mapModule, messagingModule, navigationModule,
                    notificationModule, codecModule, platformModule, paymentModule, preferencesModule, profileModule,
                    repositoryModule, servicesModule, remoteModule, emojiModule, sessionModule, mediaModule,
                    featureModule, trackingModule, useCaseModule, null);
        }
    });

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which keeps the component it built, so repeated calls return
        // the same instance.
        return onRequestPermissionsResult.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((PassengerAppApplication) this);
        // Fields are injected before super.onCreate runs, so they are already set for the rest of
        // start-up. The cast requires the built component to implement ApplicationInjector.
        super.onCreate();
    }
}
