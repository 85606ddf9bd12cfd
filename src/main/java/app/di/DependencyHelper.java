/*
 * Two static helpers: one returns a three-entry ordinal array, the other wraps the application
 * component's binding with the given id in a scoped provider.
 */
package app.di;

public final class DependencyHelper {
    public static int[] newIntArray() {
        return mapping.ChargeTypeMapper.ordinals(3);
    }

    public static inject.Provider wrapWithInjector(AppComponent appComponent, int id) {
        return scoping.ScopedProvider.wrap(new AppComponent.SwitchingProvider<>(appComponent, id));
    }
}
