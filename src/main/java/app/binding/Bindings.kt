package app.binding

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import base.BaseViewModel
import binding.ViewModelBinder

/** Shows the dialogs [viewModel] posts: [ViewModelBinder.bindViewModel]. */
fun bindDialogs(viewModel: BaseViewModel, context: Context?, lifecycleOwner: LifecycleOwner) =
    ViewModelBinder.bindViewModel(viewModel, context, lifecycleOwner)

/** Shows the feedback messages [viewModel] posts: [ViewModelBinder.bindBottomSheetViewModel]. */
fun bindEvents(viewModel: BaseViewModel, context: Context?, lifecycleOwner: LifecycleOwner) =
    ViewModelBinder.bindBottomSheetViewModel(viewModel, context, lifecycleOwner)
