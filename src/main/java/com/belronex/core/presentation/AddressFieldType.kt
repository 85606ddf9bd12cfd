package com.belronex.core.presentation

import java.io.Serializable

/** Which address of a booking a field edits. */
sealed class AddressFieldType : Serializable {
    data object Pickup : AddressFieldType()

    data object DropOff : AddressFieldType()
}
