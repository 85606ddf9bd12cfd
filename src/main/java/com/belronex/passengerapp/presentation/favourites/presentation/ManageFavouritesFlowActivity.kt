/*
 * Shows the manage-favourites flow by binding its layout to the view model supplied by
 * BaseFlowActivity, then starting the flow once the content is set.
 */
package com.belronex.passengerapp.presentation.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import base.BaseFlowActivity
import bindings.ManageFavouritesFlowBinding
import com.lehweride2.passengerapp.R
import favouriteflow.ManageFavouritesViewModel

class ManageFavouritesFlowActivity : BaseFlowActivity<ManageFavouritesViewModel>(ManageFavouritesViewModel::class.java) {
    private lateinit var binding: ManageFavouritesFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the keyboard appears, the window keeps its size and position.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_favourites_flow, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Called only after the binding holds the view model and the content view is set, so the
        // flow starts with its layout already attached.
        viewModel.startFlow()
    }
}
