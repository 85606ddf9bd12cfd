/*
 * Builds the confirm-favourite screen for a view model subclass given by the concrete fragment,
 * and binds the inflated layout to that view model. The toolbar, the name input and two LiveData
 * observers are wired in onCreateView, all tied to the view lifecycle. Typed names go through
 * FavouriteNameWatcher into the view model's save and name-error flags.
 */
package app.favourites.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.EventObserver
import base.ShowNameErrorObserver
import bindings.FlightInfoValidator
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import common.SimpleTextWatcher
import listeners.MenuItemClickListener
import result.Result
import app.di.BaseBannerFragment

abstract class ConfirmFavouriteFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) :
    BaseBannerFragment<T>(viewModelClass) {

    lateinit var binding: FlightInfoValidator

    val nameWatcher = FavouriteNameWatcher()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The inflated binding is cast to FlightInfoValidator, so this throws ClassCastException
        // if the layout generates any other binding class.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_confirm_favourite,
            container,
            false
        ) as FlightInfoValidator
        // The view's lifecycle owner, not the fragment's, stops bound LiveData from updating a
        // destroyed view.
        binding.setLifecycleOwner(
            viewLifecycleOwner
        )
        binding.setViewModel(
            viewModel
        )
        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                0
            ))
        binding.toolbar.inflateMenu(
            R.menu.menu_confirm_favourite_fragment
        )
        binding.toolbar.setOnMenuItemClickListener(
            MenuItemClickListener(
                this
            ))
        // The watcher is one field instance, so each recreated view adds the same object to its
        // new input.
        binding.nameInput.addTextChangedListener(
            nameWatcher
        )

        viewModel.showNameError.observe(viewLifecycleOwner,
            ShowNameErrorObserver(
                this,
                2
            )
        )

        viewModel.savedEvents.observe(viewLifecycleOwner, EventObserver(
            this,
            1
        ))

        return binding.root
    }

    /**
     * Null while the fragment has no activity; otherwise banners attach to the activity's content
     * root instead of this fragment's view.
     */
    override val bannerParentView: View? get() {
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen analytics event is sent again each time the user
        // comes back.
        viewModel.refresh()
    }

    inner class FavouriteNameWatcher : SimpleTextWatcher {

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            val confirmViewModel = viewModel
            val name = text.toString()
            // Only custom favourites take a user-entered name that needs validating
            if (confirmViewModel.favouriteType == DomainFavouriteType.CUSTOM) {
                // A null text becomes the string "null" here. Only a CUSTOM type is checked, and
                // typing does nothing for HOME, WORK or a null type. Success enables save and
                // hides the error, ResultError does the reverse, and any other Result leaves both
                // flags unchanged.
                val trackerResult = confirmViewModel.tracker.validate(name)
                if (trackerResult is Result.ResultSuccess) {
                    confirmViewModel.isSaveEnabled.postValue(true)
                    confirmViewModel.showNameError.postValue(false)
                } else if (trackerResult is Result.ResultError) {
                    confirmViewModel.isSaveEnabled.postValue(false)
                    confirmViewModel.showNameError.postValue(true)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
