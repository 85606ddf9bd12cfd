package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.compose.runtime.livedata.observeAsState as liveObserveAsState

/** compose-runtime-livedata's observeAsState, under the package the card screen imports it from. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = liveObserveAsState()

@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> = liveObserveAsState(initial)
