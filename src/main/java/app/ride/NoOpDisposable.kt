/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package app.ride

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
