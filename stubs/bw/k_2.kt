// Stand-in for the minified name bw.k_2: hands on to kotlin.jvm.internal.FunctionReferenceImpl.
// First-commit classes extend it and also implement Function0<Unit>, Function1<...> and so on;
// FunctionReferenceImpl is a raw FunctionBase (Function<Any?>), which Kotlin rejects beside those,
// so this open class keeps a real FunctionReferenceImpl and hands equals/hashCode/toString/arity on.
package bw

import kotlin.jvm.internal.FunctionReferenceImpl

open class k_2(
    arity: Int,
    @JvmField protected val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) {
    private val reference = FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)

    fun getArity(): Int = reference.arity

    override fun equals(other: Any?): Boolean = other is k_2 && reference == other.reference

    override fun hashCode(): Int = reference.hashCode()

    override fun toString(): String = reference.toString()
}
