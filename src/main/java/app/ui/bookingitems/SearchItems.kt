/*
 * Maps search result models to list sections for an address search list: headers, saved
 * favourites, addresses, suggestions and placeholders for unset favourites. createActionItem
 * builds the clickable rows and binds the row id to the select and more callbacks. Empty-favourite
 * rows use FavouriteSelectAction instead, so they pass the favourite type rather than an id.
 */
package app.ui.bookingitems

import android.content.Context
import androidx.annotation.DrawableRes
import cell.CellIcon
import cell.CellModel
import cell.ListHeaderModel
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import java.util.UUID
import searchmodel.AddressItem
import searchmodel.FavouriteEmptyItem
import searchmodel.FavouriteItem
import searchmodel.HeaderItem
import searchmodel.SearchItemModel
import searchmodel.SuggestionItem
import searchsection.HeaderSection
import searchsection.ItemSection
import searchsection.SearchSection

fun createSearchItem(
    context: Context,
    model: SearchItemModel,
    onItemSelect: ((String) -> Unit),
    onFavouriteSelect: (DomainFavouriteType) -> Unit,
    onMoreClick: ((String) -> Unit)
): SearchSection? {
    // Model kinds not matched below give null, so callers must handle a missing section.
    return when (model) {
        is HeaderItem -> {
            // Header label chosen by the position of the header type in its enum
            val type = when (model.type.ordinal) {
                // Any ordinal past 2 throws NoWhenBranchMatchedException rather than returning
                // null.
                0 -> context.getString(R.string.addresses_screen_label_suggestions)
                1 -> context.getString(R.string.favourites_label)
                2 -> context.getString(R.string.recents_label)
                else -> throw NoWhenBranchMatchedException()
            }

            HeaderSection(
                headerModel = ListHeaderModel(type)
            )
        }
        is FavouriteItem -> {
            // Home and work use fixed labels, and a custom favourite shows its own name.
            val title = when (model.favourite.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_display_name_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_display_name_work)
                DomainFavouriteType.CUSTOM -> model.favourite.name
            }

            // Only favourite rows get a more button, because only this call passes onMoreClick.
            createActionItem(
                id = model.id,
                title = title,
                subtitle = model.favourite.address.description,
                iconRes = R.drawable.ic_bookmark,
                onSelect = onItemSelect,
                onMoreClick = onMoreClick
            )
        }
        is AddressItem -> {
            // Addresses and suggestions share the map pin icon and have no subtitle or more
            // button.
            createActionItem(
                id = model.id,
                title = model.address.description,
                iconRes = R.drawable.ic_map_pin,
                onSelect = onItemSelect
            )
        }
        is SuggestionItem -> {
            createActionItem(
                id = model.id,
                title = model.suggestion.address.description,
                iconRes = R.drawable.ic_map_pin,
                onSelect = onItemSelect
            )
        }
        is FavouriteEmptyItem -> {
            // Custom placeholders get a pick-destination title and no subtitle.
            val title = when (model.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_empty_state_title_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_empty_state_title_work)
                DomainFavouriteType.CUSTOM -> context.getString(R.string.add_favourite_pick_destination_label)
            }

            val subtitle = when (model.type) {
                DomainFavouriteType.HOME -> context.getString(R.string.favourite_empty_state_subtitle_home)
                DomainFavouriteType.WORK -> context.getString(R.string.favourite_empty_state_subtitle_work)
                DomainFavouriteType.CUSTOM -> null
            }

            // View type of the section: 2 for home/work, 3 for a custom favourite
            val type = when (model.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> 2
                DomainFavouriteType.CUSTOM -> 3
            }

            // The id is a fresh random UUID on each call, so the row id changes every time the
            // list is rebuilt. The click passes the favourite type rather than an id.
            return ItemSection(UUID.randomUUID().toString(), CellModel(
                title = title,
                titleCaption = subtitle,
                iconCell = CellIcon(
                    iconResId = R.drawable.ic_plus_circle
                ),
                onClick = FavouriteSelectAction(onFavouriteSelect, model.type)
            ), type)
        }
        else -> null
    }
}

/**
 * Builds a row with view type 1 whose click calls onSelect with the row id. A trailing more
 * button, which calls onMoreClick with the same id, is added only when onMoreClick is given.
 */
fun createActionItem(
    id: String,
    @DrawableRes iconRes: Int,
    title: String?,
    subtitle: String? = null,
    onSelect: (String) -> Unit,
    onMoreClick: ((String) -> Unit)? = null
): ItemSection {
    return ItemSection(id, CellModel(
        title = title,
        titleCaption = subtitle,
        iconCell = CellIcon(
            iconResId = iconRes
        ),
        buttonCell = if (onMoreClick != null) CellIcon(
            iconResId = R.drawable.ic_more_vertical,
            onClick = {
                onMoreClick(id)
            }
        ) else null,
        onClick = {
            onSelect(id)
        }
    ), 1)
}
