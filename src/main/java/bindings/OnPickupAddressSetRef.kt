/*
 * Binds PrebookingViewModel.onPickupAddressSet to a no-argument function over the stored receiver,
 * cast on each call.
 */
package bindings

import ui.prebook.PrebookingViewModel

class OnPickupAddressSetRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    PrebookingViewModel::class.java,
    "onPickupAddressSet",
    "onPickupAddressSet()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as PrebookingViewModel).onPickupAddressSet()
}
