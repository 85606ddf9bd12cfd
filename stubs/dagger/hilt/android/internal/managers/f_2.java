// Stand-in for the minified name dagger.hilt.android.internal.managers.f_2: Hilt's FragmentComponentManager,
// with its FragmentComponentBuilderEntryPoint a_2 as the activity component's marker; no member is called.
package dagger.hilt.android.internal.managers;

public final class f_2 {
    public interface a_2 {
    }
}
