package app.address

/** An address of the passenger's was changed: the address searches read their lists again. */
data object AddressUpdate
