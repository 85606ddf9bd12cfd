// Stand-in for the minified name l30.e_2: androidx.compose.runtime.livedata's observeAsState.
package l30

import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import l0.g_2

object e_2 {
    /**
     * No changed flags are taken; call passes 0.
     */
    fun <T> d(liveData: LiveData<T>, initial: T, composer: g_2): State<T> =
        composer.call { liveData.observeAsState(initial) }

    fun <T> e(liveData: LiveData<T>, composer: g_2): State<T?> = composer.call { liveData.observeAsState() }
}
