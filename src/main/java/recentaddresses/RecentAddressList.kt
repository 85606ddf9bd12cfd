package recentaddresses

/** The passenger's recent addresses, most recent first. */
data class RecentAddressList(val items: List<RecentAddressItem>)
