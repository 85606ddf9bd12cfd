// Stand-in for the minified name ry.v_2: kotlinx.coroutines' internal CompletedWithCancellation (a result
// plus its onCancellation handler), which is gone from kotlinx-coroutines 1.10.2, so there is nothing to hand
// on to. The smallest stand-in: a holder with the one constructor app/format/AppHelpers.kt calls.
package ry

data class v_2(@JvmField val result: Any?, @JvmField val onCancellation: (Throwable) -> Unit)
