// Stand-in for the minified name dagger.hilt.android.internal.managers.a_2: Hilt's ActivityComponentManager,
// with its ActivityComponentBuilderEntryPoint a_3 as a component's marker; no member is called.
package dagger.hilt.android.internal.managers;

public final class a_2 {
    public interface a_3 {
    }
}
