// Stand-in for the minified name gy.u_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.types.FlexibleType (d = lowerBound, q = upperBound: extensions in the
// caller's package, stubs/app/format/KotlinReflectNames.kt).
package gy

typealias u_2 = kotlin.reflect.jvm.internal.impl.types.FlexibleType
