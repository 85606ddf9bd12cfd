@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the minified name ov.l_2: hands on to kotlin.Result (a = exceptionOrNull on the
// unboxed form, as Result.exceptionOrNull-impl does). Result is a final value class, so Java
// callers get this class to name.
package ov

class l_2 private constructor() {
    companion object {
        @JvmStatic
        fun a(result: Any?): Throwable? = if (result is Result.Failure) result.exception else null
    }
}
