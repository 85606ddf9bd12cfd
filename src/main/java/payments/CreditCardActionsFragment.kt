/*
 * Draws the card-actions screen in Compose from CreditCardActionsViewModel's LiveData.
 * toolbarState and actions are observed as state, so the column recomposes whenever either one
 * posts a new value. The header comes first, then one tappable row for each action, in the list's
 * order.
 */
package payments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import app.theme.Dimens
import model.ToolbarState
import ride.rideHeader

/** The actions on one saved card (its "card" argument): edit, make default, delete. */
class CreditCardActionsFragment : ComposeFragment<CreditCardActionsViewModel>(CreditCardActionsViewModel::class.java) {
    @Composable
    override fun Content(viewModel: CreditCardActionsViewModel) {
        // An empty ToolbarState is shown until the LiveData emits.
        val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
        // Before the first emission the list is empty, so no rows are drawn.
        val actions by viewModel.actions.observeAsState(emptyList())
        Surface(Modifier.fillMaxSize()) {
            Column {
                rideHeader(toolbar)
                actions.forEach { action ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = action.onClick).padding(Dimens.dimen16),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is optional, and it has a null content description, so
                        // accessibility services skip it and read only the title text.
                        action.leadingIcon?.let { Image(painterResource(it.iconRes), null, Modifier.size(Dimens.dimen24)) }
                        Text(action.title, Modifier.padding(start = Dimens.dimen16), style = AppTheme.typography.body)
                    }
                }
            }
        }
    }
}
