// Stand-in for ViewModel.onCleared() as the view model providers here call it on a view model that
// their store replaced: ViewModel keeps onCleared protected (ViewModelStore.put clears a replaced view
// model itself, through ViewModel's internal clear()); this hands on to that protected method.
package app.booking.bindings

import androidx.lifecycle.ViewModel

internal fun ViewModel.onCleared() {
    ViewModel::class.java.getDeclaredMethod("onCleared").apply { isAccessible = true }.invoke(this)
}
