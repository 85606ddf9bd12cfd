// Stand-in for the app's checks.Preconditions: the Kotlin runtime's parameter and property checks
// (kotlin.jvm.internal.Intrinsics) under the names the Java callers use.
package checks

import kotlin.jvm.internal.Intrinsics

object Preconditions {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) = Intrinsics.checkNotNull(value, message)

    @JvmStatic
    fun messageFor(self: String?, other: Any?): String = Intrinsics.stringPlus(self, other)

    @JvmStatic
    fun throwUninitializedProperty(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)
}
