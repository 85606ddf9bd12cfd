/*
 * Names the pickup field kind PickupType; the alias is AddressFieldType.Pickup itself.
 */
package addresstype

typealias PickupType = com.belronex.core.presentation.AddressFieldType.Pickup
