package app.favourites.edit

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A part of the edit screen's state. The fragment and the view model set it ([setValue] at once,
 * [postValue] through the main thread's queue, as LiveData does); the compose screen reads it as a
 * state or collects it as a flow. Each value set passes [adapt] first.
 */
class EditState<T>(initial: T, private val adapt: (T) -> T = { it }) : State<T>, Flow<T> {
    private val state = mutableStateOf(adapt(initial))

    override val value: T get() = state.value

    fun setValue(value: T) {
        state.value = adapt(value)
    }

    fun postValue(value: T) {
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    override suspend fun collect(collector: FlowCollector<T>) = snapshotFlow { state.value }.collect(collector)
}
