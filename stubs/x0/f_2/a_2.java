// Stand-in for the minified name x0.f_2.a_2: the companion of androidx.compose.ui.Modifier (c = the
// Modifier companion itself, the empty Modifier). Java, so that the name can sit under the
// typealias x0.f_2.
package x0.f_2;

import androidx.compose.ui.Modifier;

public final class a_2 {
    public static final Modifier c = Modifier.Companion;

    private a_2() {
    }
}
