/*
 * Binds PrebookingViewModel.onDestinationAddressSet to a no-argument function over the receiver
 * passed at construction.
 */
package bindings

import ui.prebook.PrebookingViewModel

class OnDestinationAddressSetRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    PrebookingViewModel::class.java,
    "onDestinationAddressSet",
    "onDestinationAddressSet()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as PrebookingViewModel).onDestinationAddressSet()
}
