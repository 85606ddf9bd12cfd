/*
 * Base bottom-sheet dialog that gets its dependencies from the host BaseViewModelActivity on
 * attach, then builds its view model from the injected factory and a store that subclasses may
 * replace. While the view is created, view state is observed into a ResultObserver. After the view
 * exists, the view model is bound twice: once as a general view model and once as a bottom-sheet
 * one.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import binding.ViewModelBinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import core.BaseViewModel
import javax.inject.Inject
import widget.ProgressView

abstract class BaseViewModelBottomSheet<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    /**
     * The store and factory are read only on first access, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(obtainViewModelStore(), viewModelFactory)[viewModelClass]
    }

    open fun obtainViewModelStore(): ViewModelStore = viewModelStore

    val viewModel: T by viewModelLazy
    @JvmField var progressView: ProgressView? = null

    /**
     * The host must be a BaseViewModelActivity; any other activity makes the cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new ProgressView is made each time the view is created, replacing any earlier one.
        progressView = ProgressView(context)
        viewModel.viewState.observe(viewLifecycleOwner, ResultObserver(this))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelBinder.bindViewModel(viewModel, context, viewLifecycleOwner)
        ViewModelBinder.bindBottomSheetViewModel(viewModel, context, viewLifecycleOwner)
    }
}
