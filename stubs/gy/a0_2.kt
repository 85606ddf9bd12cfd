// Stand-in for the minified name gy.a0_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.types.KotlinType (annotations is its real property; P0 = unwrap and
// L0 = arguments are extensions in the caller's package, stubs/app/format/KotlinReflectNames.kt).
package gy

typealias a0_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
