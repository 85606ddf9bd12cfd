// Stand-in for the minified name dagger.hilt.android.internal.managers.c_2: Hilt's
// ActivityRetainedComponentManager, with its entry points a_2 (ActivityRetainedComponentBuilderEntryPoint)
// and c_3 (ActivityRetainedLifecycleEntryPoint) as the components' markers; no member of theirs is called.
package dagger.hilt.android.internal.managers;

public final class c_2 {
    public interface a_2 {
    }

    public interface c_3 {
    }
}
