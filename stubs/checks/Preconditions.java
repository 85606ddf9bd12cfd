// Stand-in for a renamed Kotlin runtime type: checks.Preconditions is kotlin.jvm.internal.Intrinsics
// (the members the code calls hand on to it).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static String messageFor(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedProperty(propertyName);
    }
}
