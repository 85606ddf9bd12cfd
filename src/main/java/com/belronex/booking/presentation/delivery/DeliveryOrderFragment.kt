package com.belronex.booking.presentation.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingScreen
import app.di.BaseBannerFragment
import booking.delivery.DeliveryOrderViewModelImpl

/**
 * The delivery order form on the booking host (nav_graph_delivery_order_form): BookingScreen over the
 * form's view model, which the booking host's store keeps (as DeliveryOrderViewModelProvider reads
 * it), so that the address searches, the schedule and the payment selector above the form reach it.
 * The form loads each time it is shown again.
 */
class DeliveryOrderFragment : BaseBannerFragment<DeliveryOrderViewModelImpl>(DeliveryOrderViewModelImpl::class.java) {

    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { BookingScreen(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        viewModel.refresh()
    }
}
