/*
 * Wraps a DescribedItem as a semantics block that passes its contentDescription, or an empty
 * string if null, to u1.u_2.g.
 */
package app.addresses

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import model.DescribedItem

class ContentDescriptionSemantics(private val description: DescribedItem) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) = u1.u_2.g(p1, description.contentDescription.orEmpty())
}
