package app.di

/** The pair and pay offer's loader, shown while the ride is booked. */
typealias ShowLoaderEvent = PairPayOfferLoaderEvent

/** The loader event that takes a loader down. */
typealias HideLoaderEvent = GenericLoaderEvent
