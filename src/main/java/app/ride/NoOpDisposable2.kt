/*
 * Effect result with an empty dispose, returned after AddressTextField's one-time focus request.
 */
package app.ride

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable2 : DisposableEffectResult { override fun dispose() {} }
