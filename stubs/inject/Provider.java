// Stand-in for a renamed Dagger type: inject.Provider is dagger.internal.Provider (a javax.inject.Provider).
package inject;

public interface Provider<T> extends dagger.internal.Provider<T> {
}
