// Stand-in for the minified name dagger.hilt.android.internal.managers.f_2: Hilt's FragmentComponentManager,
// with its FragmentComponentBuilderEntryPoint a_2, which hands on to the served one (the activity
// component builds the fragment component through it).
package dagger.hilt.android.internal.managers;

public final class f_2 {
    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
