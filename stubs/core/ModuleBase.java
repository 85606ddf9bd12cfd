// Stand-in for Dagger's dagger.internal.Factory under the name the di/ modules give it: the type a
// generated provider class declares. The modules keep only their static provide methods and nothing
// calls get(), so it stands as a marker (as ev.d_2 does for app/module/).
package core;

public interface ModuleBase {
}
