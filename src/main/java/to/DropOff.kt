package to

typealias DropOff = com.belronex.core.presentation.AddressFieldType.DropOff
