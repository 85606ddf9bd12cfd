/*
 * Names the drop-off field kind DestinationType; the alias is AddressFieldType.DropOff itself.
 */
package addresstype

typealias DestinationType = com.belronex.core.presentation.AddressFieldType.DropOff
