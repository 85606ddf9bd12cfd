package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress
import java.io.Serializable

/** A saved place of the passenger; [name] is the one the passenger gave a custom favourite. */
data class DomainFavourite(
    val id: String? = null,
    val type: DomainFavouriteType,
    val name: String? = null,
    val address: DomainAddress,
) : Serializable
