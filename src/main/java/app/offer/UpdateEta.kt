package app.offer

import app.booking.eta.EtaSaver

/** Saves [eta] (minutes; none when null) as the booking's ETA. */
internal suspend operator fun EtaSaver.invoke(eta: Int?) = saveEta(eta)
