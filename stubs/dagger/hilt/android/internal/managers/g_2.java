// Stand-in for the minified name dagger.hilt.android.internal.managers.g_2: Hilt's ServiceComponentManager,
// with its ServiceComponentBuilderEntryPoint a_2 as the application component's marker; no member is called.
package dagger.hilt.android.internal.managers;

public final class g_2 {
    public interface a_2 {
    }
}
