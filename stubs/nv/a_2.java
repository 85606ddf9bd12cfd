// Stand-in for the minified name nv.a_2: Dagger's javax.inject.Provider (get).
package nv;

public interface a_2<T> extends javax.inject.Provider<T> {
}
