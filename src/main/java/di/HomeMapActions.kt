package di

import domain.DomainNavigationParams
import navigation.AddressFlowNavigator

/*
 * The home map's steps that di.CoreModule hands to ad.BookingViewModel, each on the booking flow's
 * navigator: the navigation params it starts with, then the location prompts (the app's settings,
 * the location permission, the device's location settings).
 */

class EndSessionAction(private val receiver: AddressFlowNavigator) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) = receiver.start(params)
}

class CustomCancellationReasonAction(private val receiver: AddressFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.openAppSettings()
}

class EndSessionSuspendAction(private val receiver: AddressFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.requestLocationPermission()
}

class DatePickerAction(private val receiver: AddressFlowNavigator) : suspend () -> Unit {
    override suspend fun invoke() = receiver.openLocationSettings()
}
