package app.prebooking

import androidx.lifecycle.MutableLiveData
import common.Event
import app.di.AppDialogEvent

/** The edit's error dialogs: the base's [EditPrebookingViewModel.events]. */
val EditPrebookingViewModel.errorEvent: MutableLiveData<Event<AppDialogEvent>> get() = events
