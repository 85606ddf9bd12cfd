// Stand-in for the minified name o1.n_2: androidx.compose.ui.layout's MultiMeasureLayout (a) and
// materializerOf (b), taking and handing out lambdas in compiled form over l0.g_2. Java, because
// materializerOf is published only for inlined library code.
package o1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import l0.g_2;
import l0.s1_2;

public final class n_2 {
    @SuppressWarnings("deprecation")
    public static void a(Modifier modifier, Function2<g_2, Integer, Unit> content, MeasurePolicy measurePolicy,
                         g_2 composer, int changed, int defaults) {
        Function2<Composer, Integer, Unit> realContent = (c, ch) -> content.invoke(new g_2(c), ch);
        LayoutKt.MultiMeasureLayout(modifier, realContent, measurePolicy, composer.getReal(), changed, defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<s1_2, g_2, Integer, Unit> b(Modifier modifier) {
        Function3 real = LayoutKt.materializerOf(modifier);
        return (updater, c, changed) -> {
            real.invoke(updater.real(), c.getReal(), changed);
            return Unit.INSTANCE;
        };
    }
}
