package presentation.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.AppDialogEvent
import common.Event

/** The vehicle list takes taps while it shows its content. */
val VehicleListViewModel.selectionEnabled: LiveData<Boolean> get() = isEnabled

/** The vehicle list's error dialogs. */
val VehicleListViewModel.errorEvent: MutableLiveData<Event<AppDialogEvent>> get() = dialogEvent
