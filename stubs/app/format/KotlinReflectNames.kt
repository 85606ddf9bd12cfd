// Stand-ins for minified member names on kotlin-reflect types used by app/format/AppHelpers.kt, in the
// caller's package: gy.a0_2 (KotlinType) P0 = unwrap, L0 = arguments; gy.h0_2 (SimpleType) M0 = constructor,
// N0 = isMarkedNullable, U0_2 = replaceAnnotations (in 2.3.21: replaceAttributes(attributes.replaceAnnotations(..)));
// gy.u_2 (FlexibleType) d = lowerBound, q = upperBound.
package app.format

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal fun KotlinType.P0(): UnwrappedType = unwrap()

internal fun KotlinType.L0(): List<TypeProjection> = arguments

internal fun SimpleType.M0(): TypeConstructor = constructor

internal fun SimpleType.N0(): Boolean = isMarkedNullable

internal fun SimpleType.U0_2(newAnnotations: Annotations): SimpleType =
    replaceAttributes(TypeAttributesKt.replaceAnnotations(attributes, newAnnotations))

internal val FlexibleType.d: SimpleType
    get() = lowerBound

internal val FlexibleType.q: SimpleType
    get() = upperBound
