/*
 * Shows the promo code screen with Compose. The fragment's view model is read as a
 * CouponListViewModelImpl and passed to a composable that observes its header, input field, apply
 * button and list items. Loading starts once the view exists. Text edits go back through the input
 * field's onTextChanged, and taps go to the onClick of each icon, button or cell.
 */
package coupon.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.di.BaseViewModelFragment
import app.theme.PassengerAppTheme
import base.BaseViewModel
import components.ActionButton
import components.CellRow
import items.CouponItem
import items.HeaderItem

/**
 * The passenger's promo codes: a code is added by its text (CouponListViewModel); the codes are
 * listed under their header, newest first. It stands in the booking host (from the offer sheet)
 * and as the start of the promo codes flow (nav_graph_manage_coupons).
 */
class PromoCodeListFragment : BaseViewModelFragment<BaseViewModel>(BaseViewModel::class.java) {

    /**
     * This is a getter, so the cast runs on every access. The view model must be a
     * CouponListViewModelImpl, or the cast throws a ClassCastException.
     */
    private val coupons: CouponListViewModelImpl get() = viewModel as CouponListViewModelImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view from the base class is not used; a ComposeView is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The theme wraps the list so that its composables read the app's colours and type.
            setContent { PassengerAppTheme { PromoCodeList(coupons) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs every time the view is created, including when the fragment's view is rebuilt,
        // so the codes are fetched again each time.
        coupons.load()
    }
}

@Composable
private fun PromoCodeList(coupons: CouponListViewModel) {
    // Each observed value recomposes the screen when its LiveData changes. Header, input and apply
    // stay null until their first value, and until then their parts are skipped; items starts as
    // an empty list.
    val header by coupons.headerState.observeAsState()
    val input by coupons.inputState.observeAsState()
    val apply by coupons.applyButtonState.observeAsState()
    val items by coupons.listItems.observeAsState(emptyList())
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When the icon has no onClick, the image still takes taps but nothing happens.
            header?.navigationIcon?.let { icon ->
                Image(
                    painterResource(icon.iconRes),
                    icon.contentDescription,
                    Modifier.size(24.dp).clickable { icon.onClick?.invoke() }
                )
            }
            // With no header yet, the title is shown as empty text.
            Text(header?.title.orEmpty(), Modifier.padding(start = 16.dp), style = MaterialTheme.typography.h6)
        }
        // The field is controlled. It shows field.text, and each edit is passed with field.id to
        // onTextChanged, so typed text appears only once the view model posts an updated input
        // state.
        input?.let { field ->
            OutlinedTextField(
                value = field.text,
                onValueChange = { field.onTextChanged(it, field.id) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                label = field.label?.let { label -> { Text(label) } },
                singleLine = true,
            )
        }
        // enabled = true leaves the choice to the state: ActionButton still disables the button
        // when state.enabled is false or while it is loading.
        apply?.let { ActionButton(Modifier.fillMaxWidth().padding(vertical = 8.dp), it, enabled = true) }
        // Items are drawn in the order the view model gives. Items that are neither a HeaderItem
        // nor a CouponItem draw nothing.
        items.forEach { item ->
            when (item) {
                is HeaderItem -> Text(item.model.title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.subtitle1)
                is CouponItem -> CellRow(Modifier, item.cell)
            }
        }
    }
}
