package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import app.di.BaseViewModelBottomSheet
import sheet.BaseSheetViewModel

/**
 * An actions sheet: one row a [BaseSheetViewModel] action, in the order of their positions, each
 * with its icon and text; a tap runs the action. The view model comes from [provideViewModelStore].
 */
abstract class BaseBottomSheetFragment<T : BaseSheetViewModel>(viewModelClass: Class<T>) :
    BaseViewModelBottomSheet<T>(viewModelClass) {

    /** The store of the sheet's view model: the sheet's own unless overridden. */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun obtainViewModelStore(): ViewModelStore = provideViewModelStore()

    @JvmName("sheetViewModel")
    fun getViewModel(): T = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            getViewModel().getActions().sortedBy { it.position }.forEach { action ->
                addView(TextView(context).apply {
                    text = action.text
                    setPadding(padding, padding, padding, padding)
                    compoundDrawablePadding = padding
                    action.icon?.iconRes?.takeIf { it != 0 }?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                    setOnClickListener { action.onClick?.invoke() }
                })
            }
        }
    }
}
