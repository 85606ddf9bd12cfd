package com.belronex.core.domain.model.favourites

/** The kind of a saved place: the two fixed slots, or one of the passenger's own. */
enum class DomainFavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
