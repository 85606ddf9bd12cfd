package to

typealias Pickup = com.belronex.core.presentation.AddressFieldType.Pickup
