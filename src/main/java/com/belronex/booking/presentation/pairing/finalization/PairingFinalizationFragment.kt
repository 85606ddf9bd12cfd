/*
 * Shows the pair-and-pay offer in Compose from PairingFinalizationViewModelImpl, whose store is
 * the activity's, so one instance is shared beyond this fragment. The composable reads five
 * LiveData (title, address, price, payment summary and button text) as state and draws each part
 * only once its value exists. The leading icon, the payment row and the button call back into the
 * view model. loadOffer runs only on a fresh creation, while refresh runs on every resume.
 */
package com.belronex.booking.presentation.pairing.finalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelStore
import app.booking.BaseFragment
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import pairing.finalization.PairingFinalizationViewModelImpl

/**
 * The pair and pay offer: the paired ride's destination, its price and the payment method (a tap
 * chooses another), and pay. Its view model lives in the activity, where the payment selector and
 * the card form reach it.
 */
class PairingFinalizationFragment : BaseFragment<PairingFinalizationViewModelImpl>(PairingFinalizationViewModelImpl::class.java) {

    /**
     * The activity's store outlives this fragment, so the view model and its state survive leaving
     * and reopening this screen while the activity lives.
     */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { PassengerAppTheme { Offer() } } }
    }

    @androidx.compose.runtime.Composable
    private fun Offer() {
        // observeAsState starts each value at null until its LiveData emits, hence the null checks
        // below.
        val title by viewModel.title().observeAsState()
        val address by viewModel.addressText().observeAsState()
        val price by viewModel.priceModel().observeAsState()
        val summary by viewModel.summary().observeAsState()
        val button by viewModel.buttonText().observeAsState()
        Surface {
            Column(Modifier.fillMaxWidth().padding(Dimens.dimen16)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = viewModel::wantsToUpdateTime) { Icon(painterResource(R.drawable.ic_clear), contentDescription = null) }
                    title?.let { Text(it, style = AppTheme.typography.headline7) }
                }
                address?.let { Text(it, style = AppTheme.typography.body) }
                // The price block is drawn only when isVisible is true. The label and the price
                // are joined with a space and a null one is skipped, so a null label with a price
                // of "12.00" gives just "12.00".
                price?.takeIf { it.isVisible }?.let { model ->
                    Text(listOfNotNull(model.fareTypeLabel, model.price).joinToString(" "), style = AppTheme.typography.headline7)
                    model.priceDetails?.let { Text(it, style = AppTheme.typography.caption) }
                }
                // Without a summary cell no payment row shows, so there is nothing to tap to
                // change the method.
                summary?.cell?.let { cell ->
                    Row(Modifier.fillMaxWidth().clickable(onClick = viewModel::onPaymentMethodClicked).padding(vertical = Dimens.dimen8)) {
                        Column {
                            Text(cell.title, style = AppTheme.typography.body)
                            cell.subtitle?.let { Text(it, style = AppTheme.typography.caption) }
                        }
                    }
                }
                // The pay button appears only once its text is known.
                button?.let { Button(onClick = viewModel::sendBookingRequest, modifier = Modifier.fillMaxWidth()) { Text(it) } }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped after a restore, so the offer is not loaded again on a configuration change;
        // refresh on resume still runs.
        if (savedInstanceState == null) viewModel.loadOffer()
    }

    override fun onResume() {
        super.onResume()
        // Every resume refreshes, so changes made on screens opened from here show on return.
        viewModel.refresh()
    }

    companion object {
        /** Read by the merged observers before they use the fragment, as its static initialisation. */
        const val CLASS_ID = 0
    }
}
