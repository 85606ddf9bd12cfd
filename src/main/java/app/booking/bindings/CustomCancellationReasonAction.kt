/*
 * Presents a DriverFlowNavigator as a no-argument callback that calls
 * goToAssigningDriverCustomCancellationReason each time it is invoked.
 */
package app.booking.bindings

import driver.navigation.DriverFlowNavigator
import bw.k_2 as FunctionReferenceImpl

class CustomCancellationReasonAction(receiver: Any?) :
    FunctionReferenceImpl(0,
        receiver,
        DriverFlowNavigator::class.java,
        "goToAssigningDriverCustomCancellationReason",
        "goToAssigningDriverCustomCancellationReason()V",
        0), () -> Unit {

    override fun invoke() =
        (receiver as DriverFlowNavigator).goToAssigningDriverCustomCancellationReason()

}
