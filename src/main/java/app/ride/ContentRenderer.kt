/*
 * Renders a ride state as a composable function. It skips work when nothing has changed, shows a
 * progress indicator in preview mode, and otherwise picks a renderer by the content's type.
 */
package app.ride

import androidx.compose.runtime.Composer
import content.CalendarContent
import content.MapPinContent
import dependency.RideState

class ContentRenderer(
    val preview: Boolean,
    val content: RideState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition, so the group can be skipped.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (preview) {
            composer.startReplaceableGroup(-291243111)
            ProgressIndicator(null, composer, 0, 1)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-291243060)
            // An unmatched content type still opens and closes its own empty group, so the group
            // structure stays balanced and nothing is drawn.
            when (content) {
                is MapPinContent -> {
                    composer.startReplaceableGroup(-291242980)
                    RenderMapPin(content, composer, 0)
                    composer.endReplaceableGroup()
                }
                is CalendarContent -> {
                    composer.startReplaceableGroup(-291242895)
                    RenderCalendarIcon(content, composer, 0)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-291242841)
                    composer.endReplaceableGroup()
                }
            }
            // This closes the outer group opened before the type check, so it runs after whichever
            // branch was taken.
            composer.endReplaceableGroup()
        }
    }
}
