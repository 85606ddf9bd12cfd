package app.booking

import app.offer.OfferViewModelImpl

/** The offer sheet's screen, as the observers of its events see it: its (activity-wide) view model. */
interface OfferScreen {
    fun getSharedViewModel(): OfferViewModelImpl
}
