/*
 * Exposes a receiver as a no-argument function whose invoke casts it to DriverFlowNavigator and
 * returns the EmptyResult from callSupport.
 */
package app.booking.bindings

import bw.k_2
import com.belronex.core.result.EmptyResult
import ride.DriverFlowNavigator

public class CallSupportRef(receiver: Any?) : k_2(0, receiver, DriverFlowNavigator::class.java, "callSupport", "callSupport()Lcom/belronex/core/result/EmptyResult;", 0), Function0<EmptyResult> {
  public override operator fun invoke(): EmptyResult = (receiver as DriverFlowNavigator).callSupport()
}
