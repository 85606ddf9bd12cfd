// Stand-in for the minified name ev.d_2: Dagger's dagger.internal.Factory, the type a generated
// provider class declares. The modules here keep only its static provide methods and nothing calls
// get(), so it stands as a marker.
package ev;

public interface d_2<T> {
}
