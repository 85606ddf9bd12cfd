package app.favourites.confirm

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R

/**
 * The favourites flows' confirm screen: names the favourite of the type and address in its
 * arguments (favouriteType, favouriteAddress) and saves it. Its save item is enabled while the view
 * model allows saving, always for a home or a work.
 */
class FavouriteNameFragment : ConfirmFavouriteFragment<FavouriteNameViewModel>(FavouriteNameViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments().apply { classLoader = DomainAddress::class.java.classLoader }
        if (viewModel.favouriteType == null) {
            @Suppress("DEPRECATION")
            val type = args.getSerializable(FAVOURITE_TYPE) as DomainFavouriteType
            viewModel.loadFavourite(type, BundleCompat.getParcelable(args, FAVOURITE_ADDRESS, DomainAddress::class.java)!!)
        }
        val save = binding.toolbar.menu.findItem(R.id.menu_confirm_favourite_save)
        val updateSave = Observer<Boolean> {
            save.isEnabled = viewModel.isCustomType.value != true || viewModel.isSaveEnabled.value == true
        }
        viewModel.isSaveEnabled.observe(viewLifecycleOwner, updateSave)
        viewModel.isCustomType.observe(viewLifecycleOwner, updateSave)
    }

    private companion object {
        const val FAVOURITE_TYPE = "favouriteType"
        const val FAVOURITE_ADDRESS = "favouriteAddress"
    }
}
