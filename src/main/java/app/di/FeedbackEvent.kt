package app.di

/** The feedback messages, by the names the screens post them. */
object FeedbackEvent {
    val PAIRING_CODE_VALIDATED: FeedbackMessage = PairingCodeValidatedFeedbackEvent
}
