// Stand-in for the minified name z.h_2: androidx.compose.foundation.layout's rememberBoxMeasurePolicy (d).
// Java, because rememberBoxMeasurePolicy is published only for inlined library code.
package z;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import l0.g_2;

public final class h_2 {
    private h_2() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints, g_2 composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer.getReal(), 0);
    }
}
