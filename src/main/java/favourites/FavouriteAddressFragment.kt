/*
 * Builds the address screen in code and binds it to FavouriteAddressViewModel. The type read from
 * the arguments picks the title, and each edit of the search field runs a search. The view model's
 * addresses and isError values rebuild the result rows and show or hide the not-found line. A tap
 * on a row hands that address to the view model, which passes it on with the type.
 */
package favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.di.BaseBannerFragment
import app.favourites.navigation.SearchDirections
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import common.SimpleTextWatcher

/**
 * The favourites flows' address screen for the favourite type in its arguments (favouriteType, a
 * custom one without): a search field, and under it the addresses that match; a tap on one picks it.
 */
class FavouriteAddressFragment : BaseBannerFragment<FavouriteAddressViewModel>(FavouriteAddressViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // getSerializable(String) is deprecated on newer APIs. A missing argument, or one that is
        // not a DomainFavouriteType, gives CUSTOM. The type is set here, before any view is built,
        // so the title below reads the argument's value.
        @Suppress("DEPRECATION")
        viewModel.type = arguments?.getSerializable(SearchDirections.FAVOURITE_TYPE) as? DomainFavouriteType ?: DomainFavouriteType.CUSTOM
        val context = requireContext()
        // 16 dp in pixels, used for the screen's padding and each row's vertical padding; for
        // example, a density of 2.0 gives 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val notFound = TextView(context).apply {
            setText(R.string.addresses_screen_addressNotFound)
            visibility = View.GONE
        }
        // Each emission replaces every row, so an empty list (blank text or a failed search)
        // leaves no rows.
        viewModel.addresses.observe(viewLifecycleOwner) { addresses ->
            results.removeAllViews()
            addresses.forEach { address ->
                results.addView(TextView(context).apply {
                    text = address.description
                    setPadding(0, padding, 0, padding)
                    // Only the address is passed; the view model adds the type before handing it
                    // to the flow.
                    setOnClickListener { viewModel.onAddressSelected(address) }
                })
            }
        }
        viewModel.isError.observe(viewLifecycleOwner) { notFound.visibility = if (it) View.VISIBLE else View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(
                    when (viewModel.type) {
                        DomainFavouriteType.HOME -> R.string.favourite_add_screen_title_home
                        DomainFavouriteType.WORK -> R.string.favourite_add_screen_title_work
                        DomainFavouriteType.CUSTOM -> R.string.favourite_add_screen_title_custom
                    }
                )
            })
            addView(EditText(context).apply {
                setHint(R.string.favourite_address_label)
                addTextChangedListener(object : SimpleTextWatcher {
                    // Every change, deletions included, starts a search; the view model cancels
                    // the one still running and clears the list when the text is blank.
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                        viewModel.search(text.toString())
                })
            })
            // The not-found line sits between the search field and the results, so it shows above
            // an emptied list.
            addView(notFound)
            addView(results)
        }
    }
}
