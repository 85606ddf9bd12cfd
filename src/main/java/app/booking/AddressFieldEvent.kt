package app.booking

import com.belronex.core.presentation.AddressFieldType

/** A tap on an address field of the offer sheet: the field to change. */
class AddressFieldEvent(@JvmField val addressFieldType: AddressFieldType)
