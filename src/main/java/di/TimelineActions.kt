package di

import navigation.AddressFlowNavigator

// The nine steps that di.OrderModule.provideTimelineViewModel hands its pre-booking edit
// (order.DestinationViewModel), each on the booking host's navigator. Nothing shows that edit, so
// nothing calls them: they hold the navigator only.

class TimelineRefreshAction(val navigator: AddressFlowNavigator)

class TimelineSelectAction(val navigator: AddressFlowNavigator)

class TimelineScrollAction(val navigator: AddressFlowNavigator)

class TimelineExpandAction(val navigator: AddressFlowNavigator)

class TimelineCollapseAction(val navigator: AddressFlowNavigator)

class TimelineShareAction(val navigator: AddressFlowNavigator)

class DeliveryAction(val navigator: AddressFlowNavigator)

class CenterOnUserLocationAction(val navigator: AddressFlowNavigator)

class CardPaymentAction(val navigator: AddressFlowNavigator)
