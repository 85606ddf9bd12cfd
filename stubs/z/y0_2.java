// Stand-in for the minified name z.y0_2: androidx.compose.foundation.layout's rowMeasurePolicy (a).
// Java, because rowMeasurePolicy is published only for inlined library code.
package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import l0.g_2;

public final class y0_2 {
    private y0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                                  g_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer.getReal(), 0);
    }
}
