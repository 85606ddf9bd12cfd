// Stand-in for the minified name bw.m_2: hands on to kotlin.jvm.internal.Intrinsics
// (a = areEqual, d = checkNotNullExpressionValue, e = checkNotNullParameter, m = stringPlus,
// o = throwUninitializedPropertyAccessException).
package bw

import kotlin.jvm.internal.Intrinsics

object m_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun d(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun e(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun m(self: String?, other: Any?): String = Intrinsics.stringPlus(self, other)

    @JvmStatic
    fun o(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)
}
