package com.belronex.booking.presentation.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.booking.AddressFieldObserver
import app.booking.OfferScreen
import app.booking.ui.OfferScreen
import app.di.BaseBannerFragment
import app.offer.OfferScreenState
import app.offer.OfferViewModelImpl

/**
 * The offer sheet, a destination of the booking host's graph: the offers for the booking's route
 * (app.booking.ui.OfferScreen) and what to book with. Its view model lives in the booking host's
 * store, where the host's other screens reach it.
 */
class OfferFragment : BaseBannerFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java), OfferScreen {

    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun getSharedViewModel(): OfferViewModelImpl = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val state = OfferScreenState(viewModel)
        return ComposeView(requireContext()).apply {
            setContent { OfferScreen(state) {} }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's state follows its three loads while it is shown.
        viewModel.loadingState.observe(viewLifecycleOwner) {}
        viewModel.addressFieldEvent.observe(viewLifecycleOwner, AddressFieldObserver(this, 1))
        // Every time the sheet opens, the route may have changed: the offers are loaded again.
        viewModel.initialize()
    }

    companion object {
        /** Read by the observers of the sheet's events before they use it. */
        const val CLASS_ID = 0
    }
}
