package app.addresssearch

/** The delivery's pickup search, as the booking host's observer sees it: its list is read again on [refresh]. */
interface SearchDeliveryPickupAddressViewModel {
    fun refresh()
}
