// Stand-in for the minified name gy.h0_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.types.SimpleType (L0 = arguments, M0 = constructor, N0 = isMarkedNullable,
// U0_2 = replaceAnnotations: extensions in the caller's package, stubs/app/format/KotlinReflectNames.kt).
package gy

typealias h0_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType
