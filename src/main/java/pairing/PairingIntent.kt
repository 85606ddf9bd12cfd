package pairing

import booking.BookingDraft

/** A pairing intent: its id and the booking it is for, if any. */
data class PairingIntent(val pairingIntentId: String, val booking: BookingDraft?)
