/*
 * Binds a DriverFlowNavigator as a no-argument callback that calls goToSetTip on it.
 */
package app.booking.bindings

import driver.DriverFlowNavigator
import bw.k_2 as FunctionReferenceImpl

class MeGoToSetTipRef(driverFlowNavigator: Any?) : FunctionReferenceImpl(
    0, driverFlowNavigator, DriverFlowNavigator::class.java, "goToSetTip", "goToSetTip()V", 0
), () -> Unit {

    /**
     * The cast is checked on each call.
     */
    override fun invoke() {
        (receiver as DriverFlowNavigator).goToSetTip()
    }
}
