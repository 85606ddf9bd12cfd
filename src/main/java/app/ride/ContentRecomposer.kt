/*
 * Invoking it with a Composer calls renderExpandablePanel with the stored state and the stored
 * flags OR 1; the incoming flags are ignored.
 */
package app.ride

import androidx.compose.runtime.Composer
import app.location.LocationSlot

class ContentRecomposer(
    val state: LocationSlot,
    val `$invalid`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        return renderExpandablePanel(state, composer, `$invalid` or 1)
    }
}
