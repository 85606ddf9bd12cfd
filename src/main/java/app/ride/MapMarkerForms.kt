package app.ride

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.location.LocationSlot
import app.model.CalendarItem
import app.model.PinItem
import l0.g_2

/*
 * The map marker composables of RideContentKt and the location row in compiled form, for the callers
 * written in that form: each restarts through its first-commit restart lambda and draws through the
 * plain composable.
 */

/** [RenderMapPin] in compiled form; restarts through [ListStateUpdateLambda]. */
fun renderMapPin(model: PinItem, composer: g_2, changed: Int) {
    val restart = composer.n(-1417624331)
    restart.call { RenderMapPin(model) }
    restart.x()?.a(ListStateUpdateLambda(model, changed))
}

/** [RenderCalendarIcon] in compiled form; restarts through [ErrorStateUpdateLambda]. */
fun renderCalendarIcon(model: CalendarItem, composer: g_2, changed: Int) {
    val restart = composer.n(-1808129570)
    restart.call { RenderCalendarIcon(model) }
    restart.x()?.a(ErrorStateUpdateLambda(model, changed))
}

/** [renderMapPin] for callers that hold the runtime's Composer itself. */
@JvmName("renderMapPinIn")
fun RenderMapPin(model: PinItem, composer: Composer, changed: Int) = renderMapPin(model, g_2(composer), changed)

/** [renderCalendarIcon] for callers that hold the runtime's Composer itself. */
@JvmName("renderCalendarIconIn")
fun RenderCalendarIcon(model: CalendarItem, composer: Composer, changed: Int) =
    renderCalendarIcon(model, g_2(composer), changed)

/** [ProgressIndicator] in compiled form over the runtime's Composer; bit 0 of [defaults] defaults the modifier. */
@JvmName("progressIndicatorIn")
fun ProgressIndicator(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    g_2(composer).call { ProgressIndicator(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) }
}

/**
 * A location row: its leading icon, its title and subtitle, and its end action, placed by
 * [LayoutContent] in a ConstraintLayout; restarts through [ContentRecomposer].
 */
fun renderExpandablePanel(state: LocationSlot, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1120488547)
    g_2(restart).call { ExpandablePanel(state) }
    restart.endRestartGroup()?.updateScope(ContentRecomposer(state, changed))
}

@Composable
private fun ExpandablePanel(state: LocationSlot) {
    val measurer = remember { l2.y_2() }
    val scope = remember { l2.k_2() }
    val remeasureRequester = remember { mutableStateOf(false) }
    val (measurePolicy, onHelpersChanged) = l2.i_2.b(257, scope, remeasureRequester, measurer, g_2(currentComposer), 0)
    o1.n_2.a(
        Modifier.fillMaxWidth().semantics { l2.a0_2.a(this, measurer) },
        LayoutContent(scope, 0, onHelpersChanged, state),
        measurePolicy,
        g_2(currentComposer),
        0,
        0,
    )
}
