// Stand-in for the minified name bw.a_2: hands on to kotlin.jvm.internal.AdaptedFunctionReference
// (c = its protected receiver field).
package bw

import kotlin.jvm.internal.AdaptedFunctionReference

open class a_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags) {
    protected val c: Any?
        get() = receiver
}
