// Stand-in for the minified name q1.a_2: the companion of androidx.compose.ui.node.ComposeUiNode (node
// constructor and setters). Java, because ComposeUiNode is published only for inlined library code.
package q1;

import androidx.compose.ui.node.ComposeUiNode;

public final class a_2 {
    public static final Object l0 = ComposeUiNode.Companion;

    public static final class a_3 {
        @SuppressWarnings("unchecked")
        public static final kotlin.jvm.functions.Function0<Object> b_4 =
                (kotlin.jvm.functions.Function0<Object>) (Object) ComposeUiNode.Companion.getConstructor();
        public static final Object d_4 = ComposeUiNode.Companion.getSetDensity();
        public static final Object e_4 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Object f = ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Object g = ComposeUiNode.Companion.getSetViewConfiguration();
    }
}
