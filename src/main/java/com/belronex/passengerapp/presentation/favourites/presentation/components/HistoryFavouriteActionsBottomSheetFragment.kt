/*
 * Reads the favourite from its navigation arguments and stores it on the view model, before
 * calling the base onViewCreated.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.favourites.BaseBottomSheetFragment
import app.favourites.FavouriteActionsSheetArgs
import app.favourites.FavouriteActionsViewModel

class HistoryFavouriteActionsBottomSheetFragment :
    BaseBottomSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {
    /**
     * The view model comes from the activity's store, so screens in the same activity share one
     * instance and its selected favourite.
     */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsSheetArgs by navArgs()

        getViewModel().selectedFavourite = args.favourite

        super.onViewCreated(view, savedInstanceState)
    }
}
