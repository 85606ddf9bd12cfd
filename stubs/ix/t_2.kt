// Stand-in for the minified name ix.t_2: hands on to kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration (each real member calls its
// minified one, so an implementation is a real TypeMappingConfiguration): a = commonSupertype,
// c = processErrorType, d = preprocessType, e = getPredefinedTypeForClass, b = getPredefinedInternalNameForClass
// and f = getPredefinedFullInternalNameForClass (b/f: guess, both take a ClassDescriptor and give a String?).
package ix

import gy.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface t_2 : TypeMappingConfiguration<Any> {
    fun a(types: Collection<*>): a0_2

    fun b(descriptor: rw.e_2): String?

    fun c(type: a0_2, descriptor: rw.e_2)

    fun d(type: a0_2): a0_2?

    fun e(descriptor: rw.e_2): Any?

    fun f(descriptor: rw.e_2): String?

    override fun commonSupertype(types: Collection<KotlinType>): KotlinType = a(types)

    override fun getPredefinedTypeForClass(classDescriptor: ClassDescriptor): Any? = e(classDescriptor)

    override fun getPredefinedInternalNameForClass(classDescriptor: ClassDescriptor): String? = b(classDescriptor)

    override fun getPredefinedFullInternalNameForClass(classDescriptor: ClassDescriptor): String? = f(classDescriptor)

    override fun processErrorType(kotlinType: KotlinType, descriptor: ClassDescriptor) = c(kotlinType, descriptor)

    override fun preprocessType(kotlinType: KotlinType): KotlinType? = d(kotlinType)
}
