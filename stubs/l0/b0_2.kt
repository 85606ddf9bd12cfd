// Stand-in for the minified name l0.b0_2: androidx.compose.runtime.DisposableEffectResult.
package l0

typealias b0_2 = androidx.compose.runtime.DisposableEffectResult
