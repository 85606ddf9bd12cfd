package alert

import alertstore.AlertStore
import android.app.Application
import base.BaseViewModel
import java.time.ZonedDateTime
import tracking.EventDispatcher

/**
 * The delivery flow's date and time choice as di.ActivityViewModelModule makes it, with the delivery
 * navigator's time and date pickers. No screen shows it: the delivery's date sheet is
 * app.schedule.viewmodel.ScheduleDeliveryViewModel (app.di.DeliveryComponent).
 */
@Suppress("UNUSED_PARAMETER")
class AlertViewModel(
    application: Application,
    timePicker: suspend (ZonedDateTime) -> Any?,
    datePicker: suspend (ZonedDateTime?, ZonedDateTime?) -> Any?,
    store: AlertStore,
    dispatcher: EventDispatcher,
) : BaseViewModel(application)
