// Stand-in for a renamed Dagger type: scoping.ScopedProvider.wrap is dagger.internal.DoubleCheck.provider
// (a provider that creates its value once).
package scoping;

import dagger.internal.DoubleCheck;

public final class ScopedProvider {
    public static <T> inject.Provider<T> wrap(inject.Provider<T> provider) {
        dagger.internal.Provider<T> scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
