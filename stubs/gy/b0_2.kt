// Stand-in for the minified name gy.b0_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory (g = simpleType in its default-argument form,
// mask bit 16 = refiner left at its default; c = flexibleType). kotlin-reflect 2.3.21 takes TypeAttributes
// where the older API took Annotations, so the annotations go through toDefaultAttributes.
package gy

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

object b0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(
        annotations: Annotations,
        constructor: TypeConstructor,
        arguments: List<*>,
        nullable: Boolean,
        refiner: KotlinTypeRefiner?,
        mask: Int,
    ): SimpleType {
        val attributes = TypeAttributesKt.toDefaultAttributes(annotations)
        val args = arguments as List<TypeProjection>
        return if (mask and 16 != 0) {
            KotlinTypeFactory.simpleType(attributes, constructor, args, nullable)
        } else {
            KotlinTypeFactory.simpleType(attributes, constructor, args, nullable, refiner)
        }
    }

    @JvmStatic
    fun c(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}
