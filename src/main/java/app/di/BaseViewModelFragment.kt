/*
 * Base for full-screen dialog fragments that get their view model from a factory injected by the
 * host activity in onAttach. Once the view exists, the fragment observes the loading state and
 * binds dialogs and events on the view lifecycle. In dark theme it also paints the background, and
 * it applies status bar insets through StatusBarOffsetListener. getThemeResId picks the dark or
 * light full-screen dialog style.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.base.BaseViewModel
import app.base.DeviceUtils
import app.binding.bindDialogs
import app.binding.bindEvents
import app.dialog.DialogHelper
import app.insets.StatusBarOffsetListener
import com.google.android.material.elevation.ElevationOverlayProvider
import com.lehweride2.passengerapp.R

abstract class BaseViewModelFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : DialogFragment() {

    /**
     * Lazy, so the first access must come after onAttach has injected viewModelFactory.
     */
    val viewModel: T by lazy {
        ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass)
    }

    lateinit var viewModelFactory: ViewModelFactory<T>
    @JvmField var dialogHelper: DialogHelper? = null

    // Store that holds the view model; subclasses may share another owner's store.
    open fun provideViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    override fun onAttach(context: Context) {
        // After super, the host is cast to BaseViewModelActivity; any other host activity makes
        // the cast throw.
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialogHelper = DialogHelper(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        bindDialogs(viewModel, context, viewLifecycleOwner)
        bindEvents(viewModel, context, viewLifecycleOwner)

        context?.let {
            if (DeviceUtils.isDarkTheme(it)) {
                val surfaceColor = DeviceUtils.resolveColor(it, com.stripe.android.R.attr.colorSurface)
                // At elevation 0f no overlay is composited, so the background is the resolved
                // surface colour itself.
                val scrimColor = ElevationOverlayProvider(it).compositeOverlayIfNeeded(surfaceColor, 0f)
                this.view?.setBackgroundColor(scrimColor)
            }
        }

        val statusBarOffsetListener = StatusBarOffsetListener(view)
        ViewCompat.setOnApplyWindowInsetsListener(view, statusBarOffsetListener)
    }

    @StyleRes
    fun getThemeResId(): Int {
        val activity = activity
        // Falls back to the light style when the fragment is not attached and activity is null.
        return if (activity != null && DeviceUtils.isDarkTheme(activity)) R.style.FullScreenDialog_Dark
        else R.style.FullScreenDialog_Light
    }
}
