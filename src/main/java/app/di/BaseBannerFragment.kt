/*
 * Base fragment that gets its view model from an injected factory and shows banners as Material
 * snackbars. onAttach asks the host activity to inject the fragment and creates the banner holder.
 * View setup then observes the loading state, the dialog and event bindings and the banner events,
 * all tied to the view lifecycle. Each banner event is copied into the BannerDialog, together with
 * the parent and anchor views that subclasses supply, and a snackbar is built from it.
 * onDestroyView dismisses any snackbar still stored there.
 */
package app.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.base.BaseViewModel
import app.binding.bindDialogs
import app.binding.bindEvents
import app.dialog.BannerCallback
import app.dialog.BannerDialog
import app.dialog.BannerDuration
import app.dialog.DialogHelper
import app.event.Event
import app.event.safeLet
import com.google.android.material.snackbar.Snackbar
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment

abstract class BaseBannerFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : Fragment() {

    /**
     * Created on first access, so viewModelFactory must already have been set by the injection in
     * onAttach; reading it earlier throws for the unset lateinit.
     */
    val viewModel: T by lazy {
        ViewModelProvider(provideViewModelStore(), viewModelFactory).get(viewModelClass)
    }
    lateinit var viewModelFactory: ViewModelFactory<T>
    lateinit var bannerDialog: BannerDialog
    @JvmField var dialogHelper: DialogHelper? = null

    override fun onAttach(context: Context) {
        // After super, the host is cast to BaseViewModelActivity; any other host activity makes
        // the cast throw ClassCastException.
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
        // A new holder is made on each attach; onDestroyView and BannerObserver both read it and
        // assume it is set.
        bannerDialog = BannerDialog(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only an EditFavouriteFragment intercepts back presses. The enabled callback consumes the
        // press and calls requestDismiss instead, and it is removed with the view lifecycle.
        if (isEditFavourite()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requestDismiss()
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialogHelper = DialogHelper(context)
        // The loading observer is bound to viewLifecycleOwner, so it stops when this view is
        // destroyed.
        viewModel.loading.observe(viewLifecycleOwner, ObserverSwitch(this, 0))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismisses a snackbar that is still showing, such as an indefinite one, so it does not
        // outlive the view it is attached to.
        bannerDialog.snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindDialogs(viewModel, context, viewLifecycleOwner)
        bindEvents(viewModel, context, viewLifecycleOwner)

        viewModel.bannerEvent.observe(viewLifecycleOwner, BannerObserver())
    }

    // Store that holds the view model; subclasses may share another owner's store.
    open fun provideViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    open fun requestDismiss() {
        viewModel.requestDismiss()
    }

    open fun getBannerOffset(offset: Float): Int = 0

    open val bannerAnchorView: View?
        get() = null

    /**
     * Null by default, and with no parent view no snackbar is built, so subclasses must override
     * this for banners to appear at all.
     */
    open val bannerParentView: View?
        get() = null

    open val isBannerDismissible: Boolean
        get() = false

    open val bannerLength: Int
        get() = 1

    open fun shouldShowBanner(): Boolean = true

    open fun hasBannerAction(): Boolean = false

    open fun getSoftInputMode(): Int? = activity?.window?.attributes?.softInputMode

    open fun shouldAnimateBanner(): Boolean = true

    open fun isEditFavourite(): Boolean = this is EditFavouriteFragment

    open fun isBannerPersistent(): Boolean = false

    /** Whether the booking host's map marks the booking's places under this screen (the map's observer asks). */
    open fun showsMapMarkers(): Boolean = true

    inner class BannerObserver : Observer<Event<DialogParams>?> {

        override fun onChanged(event: Event<DialogParams>?) {
            // A null event is ignored, and nothing runs unless contentIfNotHandled yields content
            // for this event.
            event ?: return

            event.contentIfNotHandled?.let { content ->
                bannerDialog.apply {
                    // Parent and anchor come from the fragment's overridable properties; every
                    // other field comes from the event.
                    parentView = bannerParentView
                    anchorView = bannerAnchorView
                    length = content.length
                    cancelable = content.cancelable
                    titleRes = content.titleRes
                    title = content.title
                    actionTextRes = content.actionTextRes
                    actionText = content.actionText
                    onAction = content.onAction
                    onShown = content.onShown
                    onDismissed = content.onDismissed
                }

                // Builds the snackbar only when there is a parent view to attach it to.
                val dialog = bannerDialog
                val snackbar = dialog.parentView?.let { parent ->
                    val text = dialog.titleRes?.let { dialog.context.getString(it) } ?: dialog.title ?: ""
                    // Only BannerDuration.INDEFINITE keeps the bar until it is dismissed; every
                    // other length maps to LENGTH_SHORT.
                    val duration = when (dialog.length) {
                        BannerDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
                        else -> Snackbar.LENGTH_SHORT
                    }
                    val bar = Snackbar.make(parent, text, duration)
                    // actionTextRes takes precedence over actionText; the button is set up inside
                    // safeLet with the text and onAction, and a click invokes onAction.
                    val actionText = dialog.actionTextRes?.let { bar.context.getString(it) } ?: dialog.actionText
                    safeLet(actionText, dialog.onAction) { _, action ->
                        bar.setAction(actionText) { action() }
                    }
                    dialog.anchorView?.let { bar.setAnchorView(it) }
                    // A banner that is not cancelable gets NoSwipeBehavior so the user cannot
                    // swipe it away.
                    if (!dialog.cancelable) {
                        bar.setBehavior(BannerDialog.NoSwipeBehavior())
                    }
                    bar.addCallback(BannerCallback(dialog))
                    bar
                }
                // Stores null when there was no parent view, which replaces any earlier reference;
                // onDestroyView dismisses whatever is stored here.
                dialog.snackbar = snackbar
                snackbar?.show()
            }
        }
    }
}
