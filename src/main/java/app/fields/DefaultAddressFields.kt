package app.fields

import com.belronex.core.presentation.AddressFieldType

/** The address fields a screen focuses when none is asked for. */
object DefaultAddressFields {
    val destination: AddressFieldType = AddressFieldType.DropOff
}
