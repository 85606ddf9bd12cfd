package app.booking.bindings

import com.belronex.core.domain.model.booking.DomainOffer
import com.belronex.core.result.EmptyResult
import destination.DestinationViewModel
import driver.DriverFlowNavigator
import navigation.AddressFlowNavigator

/*
 * The bindings that app.module.ServiceModuleJ makes with `new`, as classes: each hands on to the
 * function of the same name that the tree holds.
 */

class OfferSelectedAction2(viewModel: DestinationViewModel) : (DomainOffer) -> Unit by viewModel.OfferSelectedAction2()

class OfferListDismissedAction2(navigator: AddressFlowNavigator) : () -> Unit by navigator.OfferListDismissedAction2()

class CallDriverAction(navigator: DriverFlowNavigator) : (String) -> EmptyResult by navigator.CallDriverAction()

class CallDismissedAction(navigator: DriverFlowNavigator) : () -> Unit by navigator.CallDismissedAction()
