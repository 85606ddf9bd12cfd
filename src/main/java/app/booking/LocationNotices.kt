package app.booking

import app.di.ActionDialogEvent
import com.lehweride2.passengerapp.R

/** The notice that the app may not read the location, whose button asks for the permission. */
class LocationPermissionNotice(private val allow: () -> Unit) : ActionDialogEvent(
    titleRes = R.string.location_permission_notice_title,
    messageRes = R.string.location_permission_notice_message,
    primaryActionRes = R.string.location_permission_notice_allow,
    secondaryActionRes = R.string.dialog_button_cancel,
) {
    override fun getPositiveAction() = allow
}

/** The notice that the device's location is off, whose button opens the location settings. */
class LocationDisabledNotice(private val openSettings: () -> Unit) : ActionDialogEvent(
    titleRes = R.string.location_disabled_notice_title,
    messageRes = R.string.location_disabled_notice_message,
    primaryActionRes = R.string.location_disabled_notice_settings,
    secondaryActionRes = R.string.dialog_button_cancel,
) {
    override fun getPositiveAction() = openSettings
}

/** The notice that the device has no location to give. */
class LocationUnavailableNotice : ActionDialogEvent(
    titleRes = R.string.location_unavailable_notice_title,
    messageRes = R.string.location_unavailable_notice_message,
)
