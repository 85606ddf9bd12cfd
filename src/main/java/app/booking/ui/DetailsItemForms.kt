package app.booking.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.item.BlockItemData
import app.item.ChoiceItemData
import l0.g_2

/*
 * The custom fields' items of DetailsScreens.kt in compiled form, for the callers in the l0.g_2 form:
 * each restarts through its lambda (DetailsLambda, ActionRowLambda). Bit 0 of `defaults` defaults
 * the modifier, bit 3 leaves out the next field's requester.
 */

fun ChoiceItem(
    modifier: Modifier, item: ChoiceItemData, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    composer: g_2, changed: Int, defaults: Int,
) {
    val restart = composer.n(-1403517716)
    restart.call {
        ChoiceItem(if (defaults and 1 != 0) Modifier else modifier, item, focusRequester, nextFocusRequester.takeIf { defaults and 8 == 0 })
    }
    restart.x()?.a(DetailsLambda(modifier, item, focusRequester, nextFocusRequester, changed, defaults))
}

fun BlockItem(
    modifier: Modifier, item: BlockItemData, focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    composer: g_2, changed: Int, defaults: Int,
) {
    val restart = composer.n(1120344591)
    restart.call {
        BlockItem(if (defaults and 1 != 0) Modifier else modifier, item, focusRequester, nextFocusRequester.takeIf { defaults and 8 == 0 })
    }
    restart.x()?.a(ActionRowLambda(modifier, item, focusRequester, nextFocusRequester, changed, defaults))
}
