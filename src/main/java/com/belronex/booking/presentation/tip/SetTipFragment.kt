package com.belronex.booking.presentation.tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.settip.CustomTipMenuViewModel
import app.ui.form.FormContent
import elnovia.ElnoViaFragment

/**
 * The ride's tip, on the booking host: its kind (an amount or a percentage of the fare) and the
 * passenger's own figure, on the custom tip form (app.ui.form.FormScreen). Saved or left, the ride's
 * screen comes back.
 */
class SetTipFragment : ElnoViaFragment<CustomTipMenuViewModel>(CustomTipMenuViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { FormContent(viewModel) }
        }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
