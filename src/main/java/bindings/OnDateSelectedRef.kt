/*
 * Targets a PrebookingViewModel rather than a navigator: invoking it calls onDateSelected with no
 * arguments.
 */
package bindings

import ui.prebook.PrebookingViewModel

class OnDateSelectedRef(
    receiver: Any?,
) : bw.k_2(
    0,
    receiver,
    PrebookingViewModel::class.java,
    "onDateSelected",
    "onDateSelected()V",
    0,
), aw.a_2<kotlin.Unit> {
    override fun invoke(): kotlin.Unit = (receiver as PrebookingViewModel).onDateSelected()
}
