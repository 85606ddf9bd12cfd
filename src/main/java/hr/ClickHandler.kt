/*
 * Wraps a link handler so invoking it passes the offer's link.
 */
package hr

import gr.OfferModel

internal class ClickHandler(private val onClick: (String) -> Unit, private val model: OfferModel) : () -> Unit {
    override fun invoke() {
        onClick(model.link)
    }
}
