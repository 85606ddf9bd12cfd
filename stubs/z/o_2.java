// Stand-in for the minified name z.o_2: androidx.compose.foundation.layout's columnMeasurePolicy (a).
// Java, because columnMeasurePolicy is published only for inlined library code.
package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import l0.g_2;

public final class o_2 {
    private o_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                                  g_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer.getReal(), 0);
    }
}
