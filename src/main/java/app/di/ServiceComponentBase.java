/*
 * The abstract base of the service-level component, carrying the messaging service injector.
 */
package app.di;

public abstract class ServiceComponentBase implements messaging.MessagingServiceInjector,
        dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
        hiltsupport.ComponentMarker {
}
