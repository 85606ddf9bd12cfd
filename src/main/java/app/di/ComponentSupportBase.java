/*
 * The abstract base of the application-level component, combining the application injector with
 * the startup and application entry-point interfaces.
 */
package app.di;

public abstract class ComponentSupportBase implements ApplicationInjector, startup.StartupEntryPoint,
        entrypoints.ApplicationEntryPoints.ComponentEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, hiltsupport.ComponentMarker {
}
